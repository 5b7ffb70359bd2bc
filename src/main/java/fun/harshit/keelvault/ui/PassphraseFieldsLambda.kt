/*
 * Draws the passphrase and confirmation fields, plus an error line below them. Each field writes
 * its text straight into a MutableState shared with the caller.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.ui.DsTextField
import app.ui.ThemeParser
import app.ui.currentTheme

/**
 * This class never compares pass and pass2 and never sets err. It only shows whatever the caller
 * puts there.
 */
internal class PassphraseFieldsLambda(
    private val pass: MutableState<String>,
    private val pass2: MutableState<String>,
    private val err: MutableState<String?>
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // Reading .value during composition makes this composable recompose whenever the caller or
        // a keystroke changes the state.
        val passphrase = pass.value
        val fieldModifier = Modifier.fillMaxWidth()
        // Both fields mask their input and stay on a single line.
        DsTextField(
                value = passphrase,
                onValueChange = { pass.value = it },
                modifier = fieldModifier,
                label = "Passphrase",
                singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
        val repeated = pass2.value
        DsTextField(
                value = repeated,
                onValueChange = { pass2.value = it },
                modifier = fieldModifier,
                label = "Repeat passphrase",
                singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
        // A null err hides the line. An empty string still renders an empty Text in the danger
        // color.
        val error = err.value
        if (error != null) {
            Text(
                error,
                color = ThemeParser.activeTheme().danger,
                style = currentTheme().caption
            )
        }

    }
}
