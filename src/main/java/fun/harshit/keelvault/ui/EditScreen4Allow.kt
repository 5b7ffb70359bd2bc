package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import designsystem.AppIcons
import designsystem.SelectableRow

@Composable internal fun EditScreen4Allow(allow: MutableState<Boolean>) {
    // Stores the value passed in rather than flipping allow itself.
    SelectableRow(
        title = "Allow Jarvis automation",
        selected = allow.value,
        onClick = { allow.value = it },
        modeIcon = { androidx.compose.material3.Icon(AppIcons.automation(), null) },
    )
}
