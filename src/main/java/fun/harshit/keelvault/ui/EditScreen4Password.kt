/*
 * Edits the password in a masked field and, once the text is non-empty, shows a coloured strength
 * bar and label under it. It also offers a button that replaces the password with a generated one.
 * Strength is passed in rather than computed here, so the bar and label only match the password if
 * the caller derives strength from the current pass.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.ChipVariant
import app.ui.DsTextField
import app.ui.ThemeParser.activeTheme
import app.ui.actionButton
import app.ui.currentTheme
import app.ui.dsProgressBar
import `fun`.harshit.keelvault.crypto.GenOptions
import `fun`.harshit.keelvault.crypto.PasswordGen
import `fun`.harshit.keelvault.crypto.Strength

@Composable internal fun EditScreenPassword(strength: Strength, pass: MutableState<String>, len: MutableState<Float>, upper: MutableState<Boolean>, digits: MutableState<Boolean>, sym: MutableState<Boolean>) {
    DsTextField(
        pass.value,
        { pass.value = it },
        Modifier.fillMaxWidth(),
        "Password",
        singleLine = true,
        isPassword = true,
    )
    // An empty password hides both the bar and the strength text.
    if (pass.value.isNotEmpty()) {
        // Score runs 0..5: up to 2 is weak, 3 is fair, above that is strong
        dsProgressBar(
            strength.score / 5f,
            color = if (strength.score <= 2) activeTheme().danger else if (strength.score == 3) activeTheme().warning else activeTheme().success,
        )
        androidx.compose.material3.Text(
            "${strength.label} (about ${strength.bits} bits)",
            style = currentTheme().label,
            color = activeTheme().textMuted,
        )
    }
    // Options are read when the button is clicked, and lowercase is always on. A len of 12.9
    // becomes a length of 12.
    actionButton("Generate password", {
        pass.value = PasswordGen.generate(
            GenOptions(
                length = len.value.toInt(),
                upper = upper.value,
                lower = true,
                digits = digits.value,
                symbols = sym.value,
            ),
        )
    }, Modifier.fillMaxWidth(), variant = ChipVariant.Tonal)
}
