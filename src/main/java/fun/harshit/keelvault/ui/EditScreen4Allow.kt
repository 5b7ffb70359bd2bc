/*
 * Renders a selectable row with a robot icon whose selected state mirrors allow. Each toggle
 * writes the new value straight back into the shared MutableState.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SmartToy
import app.ui.ThemeIcon
import app.ui.selectableRow

@Composable internal fun EditScreenAllow(allow: MutableState<Boolean>) {
    selectableRow(
        label = "Allow Jarvis automation",
        selected = allow.value,
        onSelected = { allow.value = it },
        leadingContent = { ThemeIcon(Icons.Rounded.SmartToy, null) },
    )
}
