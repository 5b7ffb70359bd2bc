package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import app.ui.AppIcons
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.ThemeParser

internal class AutofillRowLambda(
    private val autofillOn: Boolean,
    private val onAutofill: () -> Unit
) {
    @Composable
    fun invoke() {
        // Tint is positive when on, neutral when off. The row stays tappable in both states, so
        // onAutofill runs even when already enabled.
        LabeledItem(
            title = "Make Keel Vault the autofill service",
            body = if (autofillOn)
                "On. Keel Vault is your autofill service."
            else "Off. Tap to choose Keel Vault in Android settings.",
            leading = {
                ChipIcon(
                    AppIcons.Autofill.icon(),
                    tint = if (autofillOn) ThemeParser.activeTheme().positive
                    else ThemeParser.activeTheme().neutral
                )
            },
            trailingChevron = true,
            onClick = onAutofill
        )
    }
}
