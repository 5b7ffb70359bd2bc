/*
 * Shows a tappable generator-options row whose trailing text is len truncated to an integer, so
 * 16.7 shows as 16. Tapping it only sets genSheet to true.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Tune
import app.ui.LabeledItem
import app.ui.ThemeIcon

@Composable internal fun EditScreenGenerator(len: MutableState<Float>, genSheet: MutableState<Boolean>) {
    LabeledItem(
        label = "Generator options",
        icon = { ThemeIcon(Icons.Rounded.Tune, null) },
        trailingDesc = len.value.toInt().toString(),
        showChevron = true,
        onClick = { genSheet.value = true },
    )
}
