package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * One-shot fade-in: animates [alpha] to 1 unless it is already there. The
 * "clarity" motion style uses its own spring, others a 0.85 / 1500 spring.
 */
suspend fun fadeIn(alpha: Animatable<Float, AnimationVector1D>) {
    // At or above 1 it returns at once, so calling it again after the fade-in is a no-op.
    if (alpha.value < 1f) {
        // The motion style is read once, when the fade begins.
        val spec: AnimationSpec<Float> =
            if (ThemeParser.activeTheme().extras.motionStyle == "clarity") AnimationDefaults.fastSpring()
            else SegmentAnimationSpecs.springSpec(dampingRatio = 0.85f, stiffness = 1500.0f)
        alpha.animateTo(1f, animationSpec = spec)
    }
}
