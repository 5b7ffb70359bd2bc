package app.ui

import android.content.Context
import android.os.Build
import android.view.View

/**
 * One function class serves several callbacks, selected by kind. target and arg are cast per kind,
 * so a mismatched pair throws ClassCastException.
 */
class SegmentCallbacks(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : (Any?) -> Any? {
    /**
     * Any kind outside 0–3 resumes the waiter.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> drawIndicator(value as j0.f_2)
            1 -> performToggle(value as Boolean)
            2 -> observeLifecycle()
            3 -> removeCallback()
            else -> resumeWaiter()
        }

    private fun resumeWaiter() {
        val result = (arg as v2.b_2).d
        (target as v2.c_2).e(result)
    }

    private fun removeCallback() {
        (target as o2.b_2).e.removeCallbacks(arg as Z0.d_2)
    }

    private fun drawIndicator(scope: j0.f_2) {
        // The corner radius is half the size value, so 40 gives 20 and the ends are fully rounded.
        val radius = g0.k_2.b(scope.b()) / 2.0f
        val cornerRadius = a2.a_2.a(radius, radius)
        // The fill is drawn first, then the outline of borderWidth on top.
        j0.f_2.n0(scope, ((target as O.n1_2).value as h0.B_2).a, 0L, cornerRadius, null, 246)
        j0.f_2.n0(
            scope,
            ((arg as O.n1_2).value as h0.B_2).a,
            0L,
            cornerRadius,
            j0.k_2(scope.r(Dimens.borderWidth), 0.0f, 0, 0, 30),
            230,
        )
    }

    private fun performToggle(checked: Boolean) {
        if (UiKit.hapticsEnabled()) {
            // Toggle on/off feedback on API 34+, plain feedback before that
            val feedback = if (Build.VERSION.SDK_INT >= 34) (if (checked) 21 else 22) else 6
            (target as View).performHapticFeedback(feedback)
        }
        (arg as (Boolean) -> Unit).invoke(checked)
    }

    private fun observeLifecycle(): Any {
        val ref = kotlin.jvm.internal.D_2()
        val hook = LifecycleHook(0, ref, arg as Context)
        val owner = target as androidx.lifecycle.u_2
        owner.lifecycle.a(hook)
        return LifecycleDisposer(owner, hook, ref)
    }
}
