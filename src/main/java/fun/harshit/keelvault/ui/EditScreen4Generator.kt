package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import designsystem.AppIcons
import designsystem.LabeledItem

@Composable internal fun EditScreen4Generator(len: MutableState<Float>, genSheet: MutableState<Boolean>) {
    // Shows the length truncated like the generator gets it, so 20.9 reads 20.
    LabeledItem(
        title = "Generator options",
        icon = { androidx.compose.material3.Icon(AppIcons.tune(), null) },
        value = len.value.toInt().toString(),
        showChevron = true,
        onClick = { genSheet.value = true },
    )
}
