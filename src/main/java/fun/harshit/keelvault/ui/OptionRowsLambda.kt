/*
 * Shows two option rows, auto-lock delay and clipboard clearing, each built from its own options,
 * current value and setter.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable

/**
 * The two settings are independent: a choice in one row never touches the other's value or
 * callback.
 */
internal class OptionRowsLambda(
    private val lockOpts: List<Pair<String, String>>,
    private val lock: String,
    private val onLock: (String) -> Unit,
    private val clipOpts: List<Pair<String, String>>,
    private val clip: String,
    private val onClip: (String) -> Unit
) {
    @Composable
    fun invoke() {
        OptionRow(
            title = "Lock after leaving the app",
            options = lockOpts,
            selected = lock,
            onSelected = onLock
        )
        OptionRow(
            title = "Clear copied passwords after",
            options = clipOpts,
            selected = clip,
            onSelected = onClip
        )
    }
}
