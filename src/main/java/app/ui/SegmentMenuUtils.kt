/*
 * Supplies a composition local that defaults to false, a click modifier for menu-capable items,
 * and a check for the clarity material. clickableWithMenu scales the element while pressed and
 * clips it to shape. It then attaches either a plain click or a combined click whose long press
 * fires haptic feedback and is also offered to accessibility as a custom action. isClarityTheme
 * reads the active theme on each call.
 */
package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics

object SegmentMenuUtils {
    @JvmField
    val defaultSwitchLocal = compositionLocalOf(structuralEqualityPolicy()) { false }

    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @JvmName("clickableWithMenu")
    @Composable
    fun Modifier.clickableWithMenu(
        interactionSource: MutableInteractionSource?,
        onClick: () -> Unit,
        enabled: Boolean,
        shape: Shape,
        role: Role?,
        onClickLabel: String?,
        pressedScale: Float,
        onLongClick: (() -> Unit)?,
        longClickLabel: String?,
    ): Modifier {
        val view: View = LocalView.current
        // The press scale stays within 0.98 to 1.0: 0.9 becomes 0.98, 1.2 becomes 1.0, and 0.99
        // stays.
        val scale = pressedScale.coerceAtLeast(0.98f).coerceAtMost(1.0f)
        val source = interactionSource ?: remember { MutableInteractionSource() }
        val pressed by source.collectIsPressedAsState()
        val base =
            this.graphicsLayer {
                // Disabled elements never shrink, even while pressed.
                val s = if (pressed && enabled) scale else 1.0f
                scaleX = s
                scaleY = s
            }.clip(shape)
        val result: Modifier
        if (onLongClick == null) {
            result = base.clickable(source, LocalIndication.current, enabled, onClickLabel, role, onClick)
        } else {
            val label = longClickLabel ?: "More options"
            // The action is rebuilt when the view or onLongClick changes.
            val longClickAction = remember(view, onLongClick) {
                {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    onLongClick()
                }
            }
            val clickable =
                base.combinedClickable(
                    source, LocalIndication.current, enabled, onClickLabel, role, label, longClickAction, null, onClick,
                )
            result = clickable.semantics {
                // Accessibility users reach the long click through this action, which skips the
                // haptic and returns true to report it handled.
                customActions = listOf(CustomAccessibilityAction(label) { onLongClick(); true })
            }
        }
        return result
    }

    @JvmStatic
    fun isClarityTheme(): Boolean {
        val settings = ThemeParser.activeTheme()
        // High contrast overrides turn off the clarity look even when the material is set to
        // clarity.
        return settings.extras.material == "clarity" && !settings.overrides.highContrast
    }
}
