/*
 * Renders a multi-line notes field and a single-line tags field, both bound two-way to caller
 * state.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.DsTextField

@Composable internal fun EditScreenNotes(notes: MutableState<String>, tags: MutableState<String>) {
    DsTextField(
        notes.value,
        { notes.value = it },
        Modifier.fillMaxWidth(),
        "Notes",
        minLines = 2,
    )
    // Tags stay one comma-separated string here, and this code neither splits nor trims them.
    DsTextField(
        tags.value,
        { tags.value = it },
        Modifier.fillMaxWidth(),
        "Tags (comma separated)",
        singleLine = true,
    )
}
