/*
 * Draws a masked single-line passphrase field bound to pass, with the message from err, if any,
 * shown under it in the theme's danger color.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.material3.Text
import app.ui.DsTextField
import app.ui.ThemeParser
import app.ui.currentTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation

@Composable
internal fun passphraseField(pass: MutableState<String>, err: MutableState<String?>) {
    // Reading pass.value here makes this composable recompose when the passphrase changes.
    val readPass = pass.value
    DsTextField(readPass, { setPassphrase(pass, it) }, Modifier.fillMaxWidth(),
        label = "Passphrase", visualTransformation = PasswordVisualTransformation(), singleLine = true)
    // Nothing is drawn under the field while err is null.
    err.value?.let { msg -> Text(msg, color = ThemeParser.activeTheme().danger, style = currentTheme().caption) }
}

/**
 * Each edit replaces the whole string held in pass.
 */
internal fun setPassphrase(pass: MutableState<String>, s: String) { pass.value = s }
