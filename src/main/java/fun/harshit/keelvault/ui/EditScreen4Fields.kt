/*
 * Renders three full-width text fields bound two-way to the name, username and origins state. Each
 * keystroke replaces the whole string in its MutableState, so the caller always reads the latest
 * text.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.DsTextField

@Composable internal fun EditScreenFields(label: MutableState<String>, user: MutableState<String>, origins: MutableState<String>) {
    DsTextField(
        label.value,
        { label.value = it },
        Modifier.fillMaxWidth(),
        "Name",
        singleLine = true,
    )
    DsTextField(
        user.value,
        { user.value = it },
        Modifier.fillMaxWidth(),
        "Username or email",
        singleLine = true,
    )
    // Origins are stored as one raw multi-line string, and nothing here splits or validates the
    // lines.
    DsTextField(
        origins.value,
        { origins.value = it },
        Modifier.fillMaxWidth(),
        "Web addresses (one per line)",
        "https://accounts.example.com",
        minLines = 2,
        helperText = "Used to match Jarvis requests. Subdomains of a bare domain match; look-alike domains never do.",
    )
}
