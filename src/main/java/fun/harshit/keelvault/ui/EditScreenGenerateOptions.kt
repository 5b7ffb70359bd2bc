package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.SpacingTokens
import androidx.compose.ui.unit.dp
import app.ui.showLengthField
import app.ui.selectableRow

// The generator options: a length slider and the character-class toggles.
internal class EditScreenGenerateOptions(
    private val lenDelegate: MutableState<Float>,
    private val upperDelegate: MutableState<Boolean>,
    private val digitsDelegate: MutableState<Boolean>,
    private val symDelegate: MutableState<Boolean>,
) {
    companion object {
        /**
         * These setters write the shared state holders. The password section and the generate card
         * read lenDelegate too, so their inputs change along with these options.
         */
        private fun setLen(lenDelegate: MutableState<Float>, v: Float) {
            lenDelegate.value = v
        }

        private fun setUpper(upperDelegate: MutableState<Boolean>, v: Boolean) {
            upperDelegate.value = v
        }

        private fun setDigits(digitsDelegate: MutableState<Boolean>, v: Boolean) {
            digitsDelegate.value = v
        }

        private fun setSym(symDelegate: MutableState<Boolean>, v: Boolean) {
            symDelegate.value = v
        }

    }

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(horizontal = SpacingTokens.largeSpacing().dp, vertical = SpacingTokens.smallSpacing().dp)) {
            val len: Float = lenDelegate.value
            // With no keys, each callback is built once and keeps writing the state holder it
            // first captured.
            val onLen: (Float) -> Unit = remember { { v: Float -> setLen(lenDelegate, v) } }
            val wholeLen: Int = lenDelegate.value.toInt()
            // With steps = 0 the slider adds no stops, so any Float from 8 to 64 is stored. The
            // label truncates it; for example, 12.7 is stored but shown as 12.
            showLengthField(value = len, onValueChange = onLen, label = wholeLen.toString(), valueRange = 8.0f..64.0f, steps = 0, onValueChangeFinished = null)
        }
        val upper: Boolean = upperDelegate.value
        val onUpper: (Boolean) -> Unit = remember { { v: Boolean -> setUpper(upperDelegate, v) } }
        selectableRow(label = "Capital letters", selected = upper, onSelected = onUpper)
        val digits: Boolean = digitsDelegate.value
        val onDigits: (Boolean) -> Unit = remember { { v: Boolean -> setDigits(digitsDelegate, v) } }
        selectableRow(label = "Digits", selected = digits, onSelected = onDigits)
        val symbols: Boolean = symDelegate.value
        val onSym: (Boolean) -> Unit = remember { { v: Boolean -> setSym(symDelegate, v) } }
        selectableRow(label = "Symbols", selected = symbols, onSelected = onSym)
    }
}
