package `fun`.harshit.keelvault.ui

import L.W1_2
import N1.F1_2
import N1.Q0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun passphraseField(pass: MutableState<String>, err: MutableState<String?>) {
    // Reading the state here makes the field recompose when the passphrase changes.
    val readPass = pass.value
    Q0_2.j(readPass, { setPassphrase(pass, it) }, Modifier.fillMaxWidth(),
        "Passphrase", password = true, singleLine = true)
    // The error text appears under the field only while err is non-null.
    err.value?.let { msg -> W1_2.b(msg, color = F1_2.a().o, style = Q0_2.H().m) }
}

internal fun setPassphrase(pass: MutableState<String>, s: String) { pass.value = s }
