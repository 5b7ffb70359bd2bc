/*
 * Lays out the three import rows: instructions, opening Google's password site, and picking an
 * exported file.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Save
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.ThemeParser

/**
 * Holds only callbacks. All navigation, browsing and file picking happen in the caller.
 */
internal class ImportRowsLambda(
    private val onHowTo: () -> Unit,
    private val onOpenGoogle: () -> Unit,
    private val onImport: () -> Unit
) {
    @Composable
    fun invoke() {
        // This row leads to the how-to sheet. The caller is expected to set the flag that shows
        // it.
        LabeledItem(
            label = "How to export from Chrome",
            desc = "Four short steps",
            icon = { ChipIcon(VaultIcons.Question, containerColor = ThemeParser.activeTheme().accent) },
            onClick = onHowTo
        )
        LabeledItem(
            label = "Open passwords.google.com",
            icon = { ChipIcon(Icons.Rounded.Save, containerColor = ThemeParser.activeTheme().accent) },
            onClick = onOpenGoogle
        )
        // Its description names the two accepted formats, Chrome/Google CSV and Bitwarden JSON.
        LabeledItem(
            label = "Choose exported file",
            desc = "Chrome / Google CSV or Bitwarden JSON",
            icon = { ChipIcon(VaultIcons.Folder, containerColor = ThemeParser.activeTheme().accent) },
            onClick = onImport
        )
    }
}
