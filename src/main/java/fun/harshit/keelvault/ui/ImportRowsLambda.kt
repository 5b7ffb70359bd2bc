package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import app.ui.AppIcons
import app.ui.ChipIcon
import app.ui.LabeledItem

private class ImportRowsLambda(
    private val onHowTo: () -> Unit,
    private val onOpenGoogle: () -> Unit,
    private val onImport: () -> Unit
) {
    @Composable
    fun invoke() {
        // Each row only forwards its tap. Order follows the export steps: read how-to, open the
        // site, then pick the file.
        LabeledItem(
            title = "How to export from Chrome",
            body = "Four short steps",
            leading = { ChipIcon(VaultIcons.questionIcon) },
            trailingChevron = true,
            onClick = onHowTo
        )
        LabeledItem(
            title = "Open passwords.google.com",
            leading = { ChipIcon(AppIcons.Save.icon()) },
            trailingChevron = true,
            onClick = onOpenGoogle
        )
        // The body names the formats the user is told to choose. Keep it matching what onImport
        // accepts.
        LabeledItem(
            title = "Choose exported file",
            body = "Chrome / Google CSV or Bitwarden JSON",
            leading = { ChipIcon(VaultIcons.folderIcon) },
            trailingChevron = true,
            onClick = onImport
        )
    }
}
