/*
 * Draws two accent-coloured action buttons into the row: one opens the editor for a new login, the
 * other locks at once.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.ActionButton
import app.ui.KitIcons
import app.ui.ThemeParser.activeTheme

/** `Add login` and `Lock now` actions. */
internal class ListContentActions(
    private val onEdit: (String?) -> Unit,
    private val onLock: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Passing null to onEdit asks for a new entry, while existing rows pass their own id.
        ActionButton(
            onClick = { onEdit(null) },
            contentDescription = "Add login",
            color = activeTheme().accent,
            icon = KitIcons.Add.vector(),
        )
        ActionButton(
            onClick = onLock,
            contentDescription = "Lock now",
            color = activeTheme().accent,
            icon = KitIcons.Lock.vector(),
        )
    }
}
