package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.SelectableRow
import app.ui.ThemeParser

/**
 * Holds no state. Each toggle hands its new value to the caller's callback, and the caller keeps
 * the flags.
 */
private class SecurityRowsLambda(
    private val paused: Boolean,
    private val onPaused: (Boolean) -> Unit,
    private val listen: Boolean,
    private val onListen: (Boolean) -> Unit,
    private val token: Boolean,
    private val onToken: () -> Unit,
    private val onAudit: () -> Unit
) {
    @Composable
    fun invoke() {
        SelectableRow(
            label = "Pause Jarvis access",
            selected = paused,
            onSelected = onPaused,
            description = "Kill switch: every request is refused while this is on.",
            leading = { ChipIcon(VaultIcons.pauseIcon) }
        )
        SelectableRow(
            label = "Listen for requests",
            selected = listen,
            onSelected = onListen,
            description = "Keeps a connection to your server so approval prompts arrive at once.",
            leading = { ChipIcon(VaultIcons.bellIcon) }
        )
        // Tint is positive when a token is present, warning when not. The row stays tappable
        // either way, and onToken is what the body text asks the user to retry.
        LabeledItem(
            title = "Server token",
            body = if (token)
                "Found (shared from LeetCode Companion)"
            else "Not found. Open LeetCode Companion once, then tap to look again.",
            leading = {
                ChipIcon(
                    VaultIcons.Key,
                    tint = if (token) ThemeParser.activeTheme().positive
                    else ThemeParser.activeTheme().warning
                )
            },
            onClick = onToken
        )
        // Opens request history through onAudit. The chevron marks it as navigation, not a toggle.
        LabeledItem(
            title = "Request history",
            body = "What was asked, when, and your answer",
            leading = { ChipIcon(VaultIcons.clockIcon) },
            trailingChevron = true,
            onClick = onAudit
        )
    }
}
