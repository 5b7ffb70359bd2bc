package app.ui

import t.v_2

object SegmentAnimationSpecs {
    @JvmField
    val cubicEasing = v_2(0.2f, 0.0f, 0.0f, 1.0f)

    init {
        v_2(0.3f, 0.0f, 0.8f, 0.15f)
    }

    @JvmStatic
    fun tweenSpec(): t.x_2<Float> =
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            t.d_2.h()
        } else {
            t.d_2.j(120, 2, cubicEasing)
        }

    @JvmStatic
    fun springSpec(
        dampingRatio: Float,
        stiffness: Float,
    ): t.A_2<Float> =
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            t.d_2.h()
        } else {
            t.d_2.i(dampingRatio, stiffness, null, 4)
        }

    @JvmStatic
    fun defaultSpec(): t.A_2<Float> =
        if (AppTheme.current().settings.motionStyle == "clarity") {
            AnimationDefaults.fastSpring()
        } else {
            springSpec(0.9f, 10000.0f)
        }
}
