/*
 * Shows a danger-coloured Delete button only when an existing entry is passed in as old. Tapping
 * it deletes nothing directly: it only sets confirmDelete to true for whatever observes that flag.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.ui.Modifier
import app.ui.ActionButton
import app.ui.ThemeParser.activeTheme
import `fun`.harshit.keelvault.data.VaultEntry

@Composable fun EditScreenDeleteAction(old: VaultEntry?, confirmDelete: MutableState<Boolean>) {
    if (old != null) ActionButton(
        { confirmDelete.value = true },
        "Delete",
        Modifier,
        true,
        activeTheme().danger,
        false,
        null,
        null,
        Icons.Rounded.Delete,
    )
}
