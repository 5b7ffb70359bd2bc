package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.LabeledCard
import app.ui.SheetContent

/** Generator-options sheet body. */
internal class EditScreenGeneratorSheet(
    private val genSheet: MutableState<Boolean>,
    private val len: MutableState<Int>,
    private val upper: MutableState<Boolean>,
    private val digits: MutableState<Boolean>,
    private val sym: MutableState<Boolean>,
) {
    /**
     * Dismissing the sheet only clears genSheet; len, upper, digits and sym keep their values.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SheetContent(
            title = "Generator options",
            onDismiss = { genSheet.value = false },
        )
        // Passes the shared states themselves, not their current values.
        LabeledCard {
            GeneratorOptions(len = len, upper = upper, digits = digits, sym = sym)
        }
    }
}
