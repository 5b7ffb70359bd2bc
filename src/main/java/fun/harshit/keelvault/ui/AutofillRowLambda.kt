/*
 * Shows a single row reporting whether the app is the autofill service, with the text and chip
 * color set by autofillOn.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Password
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.ThemeParser

internal class AutofillRowLambda(
    private val autofillOn: Boolean,
    private val onAutofill: () -> Unit
) {
    @Composable
    fun invoke() {
        // autofillOn is fixed for this instance, so the row only changes when the caller builds a
        // new one. Tapping only calls onAutofill, in either state.
        LabeledItem(
            label = "Make Keel Vault the autofill service",
            desc = if (autofillOn)
                "On. Keel Vault is your autofill service."
            else "Off. Tap to choose Keel Vault in Android settings.",
            icon = {
                ChipIcon(
                    Icons.Rounded.Password,
                    containerColor = if (autofillOn) ThemeParser.activeTheme().success
                    else ThemeParser.activeTheme().textMuted
                )
            },
            onClick = onAutofill
        )
    }
}
