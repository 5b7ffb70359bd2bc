package `fun`.harshit.keelvault.ui

import `fun`.harshit.keelvault.data.VaultEntry
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.LabeledItem
import app.ui.ThemeParser.activeTheme

/** Entry list with selection highlight, subtitle and automation badge. */
internal class ListContentEntryList(
    private val shown: List<VaultEntry>,
    private val selectedId: String?,
    private val wide: Boolean,
    private val onEdit: (String?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Keying rows by e.id keeps each row's composition state with its entry when the list is
        // filtered or reordered.
        shown.forEach { e ->
            key(e.id) {
                // Session entries show their session line; others the username, else an origin, else nothing.
                val subtitle = if (e.session != null) {
                    sessionLine(e.session)
                } else {
                    var line = e.username
                    if (line.isBlank()) {
                        // A null from firstOrNull becomes an empty string so the blank check below still
                        // applies.
                        line = e.origins.firstOrNull() ?: ""
                    }
                    // Returns null rather than blank text, so the row shows no subtitle line.
                    if (line.isBlank()) null else line
                }
                // Rows are highlighted by id match; the automation badge is placed after the
                // content.
                LabeledItem(
                    label = e.siteLabel,
                    modifier = if (e.id == selectedId) Modifier.background(
                        activeTheme().accent.copy(alpha = 0.14f),
                        RectangleShape,
                    ) else Modifier,
                    desc = subtitle,
                    icon = { EntryTile(e) },
                    trailing = if (e.allowAutomation) AutomationBadge else null,
                    onClick = { onEdit(e.id) },
                    maxLines = 1,
                )
            }
        }
    }
}
