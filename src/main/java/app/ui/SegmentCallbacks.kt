/*
 * Dispatches one function object to five behaviors chosen by kind, reading target and arg as
 * different types for each. Kind 0 paints a rounded pill with a fill and an outline, and 1 plays
 * toggle haptics before forwarding the new value. Kind 2 attaches a lifecycle observer and returns
 * a disposal handle, 3 removes arg's pending callbacks from a Handler, and any other kind resumes
 * a continuation with arg. A kind paired with the wrong target or arg types fails with
 * ClassCastException.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class SegmentCallbacks(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : (Any?) -> Any? {
    /**
     * Only kind 2 returns a meaningful value; the others return Unit.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> drawIndicator(value as DrawScope)
            1 -> performToggle(value as Boolean)
            2 -> observeLifecycle()
            3 -> removeCallback()
            else -> resumeWaiter()
        }

    private fun resumeWaiter() {
        @Suppress("UNCHECKED_CAST")
        (target as Continuation<Any?>).resume(arg)
    }

    private fun removeCallback() {
        (target as Handler).removeCallbacks(arg as Runnable)
    }

    private fun drawIndicator(scope: DrawScope) {
        // Half the height as corner radius gives fully round ends: a 32 px tall scope gets 16 px
        // corners.
        val radius = scope.size.height / 2.0f
        val cornerRadius = CornerRadius(radius, radius)
        scope.drawRoundRect(((target as State<*>).value as Color), cornerRadius = cornerRadius)
        scope.drawRoundRect(
            ((arg as State<*>).value as Color),
            cornerRadius = cornerRadius,
            style = Stroke(with(scope) { BorderWidths.thinBorder.dp.toPx() }),
        )
    }

    /**
     * The callback runs whether or not haptics are enabled.
     */
    private fun performToggle(checked: Boolean) {
        if (isHapticsEnabled()) {
            // Toggle on/off feedback on API 34+, plain feedback before that
            val feedback = if (Build.VERSION.SDK_INT >= 34) (if (checked) HapticFeedbackConstants.TOGGLE_ON else HapticFeedbackConstants.TOGGLE_OFF) else HapticFeedbackConstants.CONTEXT_CLICK
            (target as View).performHapticFeedback(feedback)
        }
        (arg as (Boolean) -> Unit).invoke(checked)
    }

    private fun observeLifecycle(): Any {
        // The same holder goes to both the observer and the returned disposal object.
        val ref = Ref.ObjectRef<(() -> Unit)?>()
        val hook = LifecycleDispatchObserver(0, ref, arg as Context)
        val owner = target as LifecycleOwner
        owner.lifecycle.addObserver(hook)
        return LifecycleObserverDisposal(owner, hook, ref)
    }
}
