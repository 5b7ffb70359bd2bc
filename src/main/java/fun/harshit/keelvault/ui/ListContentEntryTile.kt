package `fun`.harshit.keelvault.ui

import `fun`.harshit.keelvault.data.VaultEntry
import androidx.compose.runtime.Composable

/** Leading tile of a single entry row. */
internal class ListContentEntryTile(
    private val entry: VaultEntry,
) {
    @Composable
    operator fun invoke() {
        // Draws the same EntryTile used as each list row's leading tile.
        EntryTile(entry)
    }
}
