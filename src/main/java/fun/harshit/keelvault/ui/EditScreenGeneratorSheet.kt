/*
 * Renders the generator-options sheet: a header that closes it, then a card of generate options
 * bound to the caller's length, uppercase, digits and symbol states.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.LabeledCard
import app.ui.SheetHeader

/** Generator-options sheet body. */
internal class EditScreenGeneratorSheet(
    private val genSheet: MutableState<Boolean>,
    private val len: MutableState<Float>,
    private val upper: MutableState<Boolean>,
    private val digits: MutableState<Boolean>,
    private val sym: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Confirming only sets genSheet to false; nothing is copied out, because the options
        // already write into the shared states.
        SheetHeader(
            title = "Generator options",
            onConfirm = { genSheet.value = false },
        )
        LabeledCard {
            EditScreenGenerateOptions(lenState = len, upperState = upper, digitsState = digits, symState = sym)()
        }
    }
}
