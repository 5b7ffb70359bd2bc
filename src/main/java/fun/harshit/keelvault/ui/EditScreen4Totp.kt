/*
 * Shows a masked field for a one-time-code secret. Whenever that text parses as a TotpSpec, it
 * also shows the current code and the seconds left.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.DsTextField
import app.ui.ThemeParser.activeTheme
import app.ui.currentTheme
import `fun`.harshit.keelvault.crypto.TotpSpec

@Composable internal fun EditScreenTotp(totp: MutableState<String>, now: State<Long>) {
    DsTextField(
        totp.value,
        { totp.value = it },
        Modifier.fillMaxWidth(),
        "One-time-code secret (optional)",
        singleLine = true,
        isPassword = true,
    )
    // Parsing reruns on every recomposition, and a null result hides the code line.
    val spec = TotpSpec.parse(totp.value)
    if (spec != null) {
        // The code and countdown both come from now, so they only refresh as the caller updates
        // that state.
        androidx.compose.material3.Text(
            "Current code ${spec.code(now.value)} (${spec.secondsLeft(now.value)}s)",
            style = currentTheme().label,
            color = activeTheme().textMuted,
        )
    }
}
