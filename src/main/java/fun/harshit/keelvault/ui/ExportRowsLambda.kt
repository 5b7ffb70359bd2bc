/*
 * Draws the two backup rows, export and restore, each handing its tap straight to the caller's
 * callback.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Shield
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.ThemeParser

internal class ExportRowsLambda(
    private val onExport: () -> Unit,
    private val onRestore: () -> Unit
) {
    @Composable
    fun invoke() {
        // Neither row does any work itself. Both chips use the theme accent color, so only the
        // label and icon tell them apart.
        LabeledItem(
            label = "Export encrypted backup",
            icon = { ChipIcon(Icons.Rounded.Shield, containerColor = ThemeParser.activeTheme().accent) },
            onClick = onExport
        )
        LabeledItem(
            label = "Restore from backup",
            icon = { ChipIcon(VaultIcons.Key, containerColor = ThemeParser.activeTheme().accent) },
            onClick = onRestore
        )
    }
}
