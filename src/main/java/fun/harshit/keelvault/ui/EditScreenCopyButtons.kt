package `fun`.harshit.keelvault.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.StringPairCallback
import app.ui.LabeledItem
import app.ui.ThemeIcon
import `fun`.harshit.keelvault.crypto.TotpSpec
import `fun`.harshit.keelvault.data.Env

// The "Copy" card: copies the username, the password or the current one-time
// code to the clipboard and confirms it with a snack message.
internal class EditScreenCopyButtons(
    private val context: Context,
    private val snack: StringPairCallback,
    private val userState: MutableState<String>,
    private val passState: MutableState<String>,
    private val totpState: MutableState<String>,
) {
    companion object {
        fun copyUser(context: Context, snack: StringPairCallback, userState: MutableState<String>) {
            Env.copy(context, "username", userState.value)
            snack.accept("Copied", null, null)
        }

        fun copyPass(context: Context, snack: StringPairCallback, passState: MutableState<String>) {
            Env.copy(context, "password", passState.value)
            // clipClearSec is read at click time, so the message reflects the setting in force
            // when the password is copied.
            snack.accept("Copied, clears in ${Env.settings.clipClearSec}s", null, null)
        }

        fun copyOtp(context: Context, spec: TotpSpec, snack: StringPairCallback) {
            // The code is computed from the wall clock when the button is pressed, not when the
            // card is drawn, so the copied code is the one current at the click.
            Env.copy(context, "code", spec.code(timeMs = System.currentTimeMillis()))
            snack.accept("Copied", null, null)
        }

    }

    @Composable
    operator fun invoke() {
        val hasUser: Boolean = userState.value.length > 0
        // Only context and snack are keys. The lambda reads userState.value when it runs, so it
        // copies the latest edited text.
        val onCopyUser: () -> Unit = remember(context, snack) {
            { copyUser(context,snack,userState) }
        }
        LabeledItem(label = "Copy username", icon = { ThemeIcon(VaultIcons.Copy, null) }, enabled = hasUser, onClick = onCopyUser)
        val hasPass: Boolean = passState.value.length > 0
        val onCopyPass: () -> Unit = remember(context, snack) {
            { copyPass(context,snack,passState,) }
        }
        LabeledItem(label = "Copy password", icon = { ThemeIcon(VaultIcons.Copy, null) }, enabled = hasPass, onClick = onCopyPass)
        // The one-time code button only appears when the stored secret parses.
        val spec: TotpSpec? = TotpSpec.parse(raw = totpState.value)
        if (spec != null) {
            // spec is a key, so a changed secret yields a callback bound to the new parse result.
            val onCopyOtp: () -> Unit = remember(context, spec, snack) {
                { copyOtp(context,spec,snack) }
            }
            LabeledItem(label = "Copy one-time code", icon = { ThemeIcon(VaultIcons.Copy, null) }, onClick = onCopyOtp)
        }
    }
}
