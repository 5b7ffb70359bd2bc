/*
 * Binds the generator's length slider and three character-class toggles to state holders owned by
 * the caller. Each control shows its holder's current value and writes back through a remembered
 * lambda that calls a private setter. Because the holders are shared, every change immediately
 * reaches any other composable reading them.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.SpacingTokens
import androidx.compose.ui.unit.dp
import app.ui.lengthSlider
import app.ui.selectableRow

// The generator options: a length slider and the character-class toggles.
internal class EditScreenGenerateOptions(
    private val lenState: MutableState<Float>,
    private val upperState: MutableState<Boolean>,
    private val digitsState: MutableState<Boolean>,
    private val symState: MutableState<Boolean>,
) {
    /**
     * The setters live in the companion, so the lambdas pass the holder in explicitly instead of
     * touching instance fields.
     */
    companion object {
        /**
         * These setters write the shared state holders. The password section and the generate card
         * read lenState too, so their inputs change along with these options.
         */
        private fun setLen(lenState: MutableState<Float>, v: Float) {
            lenState.value = v
        }

        private fun setUpper(upperState: MutableState<Boolean>, v: Boolean) {
            upperState.value = v
        }

        private fun setDigits(digitsState: MutableState<Boolean>, v: Boolean) {
            digitsState.value = v
        }

        private fun setSym(symState: MutableState<Boolean>, v: Boolean) {
            symState.value = v
        }

    }

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(horizontal = SpacingTokens.largeSpacing().dp, vertical = SpacingTokens.smallSpacing().dp)) {
            val len: Float = lenState.value
            // With no keys, the lambda from the first composition is kept and stays bound to the
            // lenState of that pass.
            val onLen: (Float) -> Unit = remember { { v: Float -> setLen(lenState, v) } }
            // toInt truncates toward zero, so a slider value of 12.7 is labelled "12".
            val wholeLen: Int = lenState.value.toInt()
            // The range 8 to 64 bounds the length, and steps = 0 is passed, so fractional values
            // can arrive here.
            lengthSlider(value = len, onValueChange = onLen, valueText = wholeLen.toString(), valueRange = 8.0f..64.0f, steps = 0, onValueChangeFinished = null)
        }
        // The three toggles are independent of one another, so any combination, including all off,
        // can be set.
        val upper: Boolean = upperState.value
        val onUpper: (Boolean) -> Unit = remember { { v: Boolean -> setUpper(upperState, v) } }
        selectableRow(label = "Capital letters", selected = upper, onSelected = onUpper)
        val digits: Boolean = digitsState.value
        val onDigits: (Boolean) -> Unit = remember { { v: Boolean -> setDigits(digitsState, v) } }
        selectableRow(label = "Digits", selected = digits, onSelected = onDigits)
        val symbols: Boolean = symState.value
        val onSym: (Boolean) -> Unit = remember { { v: Boolean -> setSym(symState, v) } }
        selectableRow(label = "Symbols", selected = symbols, onSelected = onSym)
    }
}
