package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import app.ui.AppIcons
import app.ui.ChipIcon
import app.ui.LabeledItem

/**
 * Holds no state. Both rows just forward their tap to the caller's callbacks.
 */
private class ExportRowsLambda(
    private val onExport: () -> Unit,
    private val onRestore: () -> Unit
) {
    @Composable
    fun invoke() {
        LabeledItem(
            title = "Export encrypted backup",
            leading = { ChipIcon(AppIcons.Shield.icon()) },
            trailingChevron = true,
            onClick = onExport
        )
        LabeledItem(
            title = "Restore from backup",
            leading = { ChipIcon(AppIcons.Key.icon()) },
            trailingChevron = true,
            onClick = onRestore
        )
    }
}
