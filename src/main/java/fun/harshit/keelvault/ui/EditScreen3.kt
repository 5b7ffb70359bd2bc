package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import designsystem.AppIcons
import designsystem.ToolbarAction
import designsystem.activeTheme
import `fun`.harshit.keelvault.data.VaultEntry

/**
 * Delete shows only for an existing entry, and tapping it just raises the confirm flag without
 * deleting anything.
 */
@Composable fun EditScreen3(old: VaultEntry?, confirmDelete: MutableState<Boolean>) {
    if (old != null) ToolbarAction(
        { confirmDelete.value = true },
        "Delete",
        null,
        false,
        activeTheme().danger,
        false,
        null,
        null,
        AppIcons.delete(),
    )
}
