/*
 * Builds Float animation specs for segment motion, returning snap() instead of a tween or spring
 * whenever the animator duration scale is 0, so values jump straight to their target.
 */
package app.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object SegmentAnimationSpecs {
    @JvmField
    val cubicEasing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)

    @JvmStatic
    fun tweenSpec(): DurationBasedAnimationSpec<Float> =
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            snap()
        } else {
            tween(120, easing = cubicEasing)
        }

    @JvmStatic
    fun springSpec(
        dampingRatio: Float,
        stiffness: Float,
    ): FiniteAnimationSpec<Float> =
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            snap()
        } else {
            spring(dampingRatio, stiffness)
        }

    @JvmStatic
    fun defaultSpec(): FiniteAnimationSpec<Float> =
        if (ThemeParser.activeTheme().extras.motionStyle == "clarity") {
            AnimationDefaults.fastSpring()
        } else {
            // Damping 0.9 with stiffness 10000 settles fast with little overshoot.
            springSpec(0.9f, 10000.0f)
        }
}
