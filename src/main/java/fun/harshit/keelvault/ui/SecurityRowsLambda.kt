/*
 * Renders the security settings: two switches for pausing access and listening for requests, a
 * server-token status row and a link to request history.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.selectableRow
import app.ui.ThemeParser

/**
 * Every value is a plain snapshot. The rows hold no state, so a switch only moves after the caller
 * passes the new Boolean back in.
 */
internal class SecurityRowsLambda(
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
        // onPaused receives the new on/off value. Whether requests are actually refused is up to
        // the callback's handler, not this row.
        selectableRow(
            label = "Pause Jarvis access",
            selected = paused,
            onSelected = onPaused,
            subtitle = "Kill switch: every request is refused while this is on.",
            leadingContent = { ChipIcon(VaultIcons.Pause, containerColor = ThemeParser.activeTheme().accent) }
        )
        // Same pattern as the pause row, with onListen receiving the chosen value.
        selectableRow(
            label = "Listen for requests",
            selected = listen,
            onSelected = onListen,
            subtitle = "Keeps a connection to your server so approval prompts arrive at once.",
            leadingContent = { ChipIcon(VaultIcons.Bell, containerColor = ThemeParser.activeTheme().accent) }
        )
        // The row stays tappable whether the token is found or not, so the caller can look again.
        // Success color means found, warning color means missing.
        LabeledItem(
            label = "Server token",
            desc = if (token)
                "Found (shared from LeetCode Companion)"
            else "Not found. Open LeetCode Companion once, then tap to look again.",
            icon = {
                ChipIcon(
                    VaultIcons.Key,
                    containerColor = if (token) ThemeParser.activeTheme().success
                    else ThemeParser.activeTheme().warning
                )
            },
            onClick = onToken
        )
        // Only forwards the tap to onAudit, which is expected to open the history list.
        LabeledItem(
            label = "Request history",
            desc = "What was asked, when, and your answer",
            icon = { ChipIcon(VaultIcons.Clock, containerColor = ThemeParser.activeTheme().accent) },
            onClick = onAudit
        )
    }
}
