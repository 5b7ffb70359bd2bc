package app.ui

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object SegmentMenuUtils {
    @JvmField
    val defaultSwitchLocal = O.B_2(O.b0_2.h, LocalDefault(1))

    /**
     * Adds shape, press scaling and click handling. A long-click action, label and semantics are
     * added only when onLongClick is non-null.
     */
    @JvmStatic
    fun a0.o_2.clickableWithMenu(
        interactionSource: x.k_2?,
        onClick: () -> Unit,
        enabled: Boolean,
        shape: h0.q0_2,
        role: F0.j_2?,
        onClickLabel: String?,
        pressedScale: Float,
        onLongClick: (() -> Unit)?,
        longClickLabel: String?,
        composer: O.n_2,
        changed: Int,
    ): a0.o_2 {
        val composerImpl = composer as O.r_2
        composerImpl.U(241294091)
        val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
        val scale = androidx.fragment.app.l_2.v(androidx.fragment.app.l_2.u(pressedScale, 0.98f), 1.0f)
        val base =
            androidx.fragment.app.l_2.t(
                a0.a_2.b(a0.a_2.b(this, ShapeLayerBlock(shape, 2)), PressScaleBlock(interactionSource, enabled, scale)),
                shape,
            )
        val result: a0.o_2
        // Without onLongClick, a plain clickable is used and nothing is remembered.
        if (onLongClick == null) {
            result = androidx.compose.foundation.a_2.b(base, interactionSource, null, enabled, onClickLabel, role, onClick)
        } else {
            // The fallback label is used both for the long-click action and for the semantics
            // block.
            val label = longClickLabel ?: "More options"
            composerImpl.U(-868519841)
            val viewChanged = composerImpl.h(view)
            val flags = (changed and 0xe000000) xor 0x6000000
            // The action is rebuilt when the view changes, or when the change bits for onLongClick
            // report a change or leave it open and the stored value differs.
            val actionChanged =
                viewChanged or (flags > 67108864 && composerImpl.f(onLongClick) || (changed and 0x6000000) == 67108864)
            var action = composerImpl.J()
            val empty = O.m_2.b
            if (actionChanged || action === empty) {
                action = ViewAction(view, onLongClick, 2)
                composerImpl.d0(action)
            }
            val longClickAction = action as () -> Unit
            composerImpl.q(false)
            val clickable =
                androidx.compose.foundation.a_2.e(
                    base, interactionSource, null, enabled, onClickLabel, role, label, longClickAction, onClick,
                )
            composerImpl.U(-868517400)
            // Same rule as the action, plus a changed label.
            val semanticsChanged =
                composerImpl.f(label) or
                    !((flags <= 67108864 || !composerImpl.f(onLongClick)) && (changed and 0x6000000) != 67108864)
            var semantics = composerImpl.J()
            if (semanticsChanged || semantics === empty) {
                semantics = LabeledAction(label, onLongClick, 0)
                composerImpl.d0(semantics)
            }
            val semanticsBlock = semantics as (Any?) -> Unit
            composerImpl.q(false)
            result = F0.o_2.a(clickable, false, semanticsBlock)
        }
        composerImpl.q(false)
        return result
    }

    /**
     * Requires the "clarity" visual style and clarity not being disabled.
     */
    @JvmStatic
    fun isClarityTheme(): Boolean {
        val settings = AppTheme.current().settings
        return settings.visualStyle == "clarity" && !settings.clarityDisabled
    }
}
