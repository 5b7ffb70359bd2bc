/*
 * Supplies the design system's shared motion values: one easing curve, one composition local, two
 * tweens, two springs and two aliases for colour and offset changes. Each spec factory checks
 * AnimatorDurationSettings.isAnimationDisabled on every call and picks its branch at that moment,
 * so a spec a caller keeps does not follow a later settings change. fontScale has to run inside
 * composition because it reads the current Configuration through the composer.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Animation defaults of the design system. All specs fall back to snapping when animations are
 * disabled.
 */
public abstract class AnimationDefaults {
    /**
     * Control points 0.25, 0.1, 0.25, 1 are those of the CSS ease curve; fastTween uses this
     * easing, while slowTween uses the library's FastOutSlowIn easing instead.
     */
    public static final CubicBezierEasing defaultEasing = new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f);
    /**
     * Readers outside any provider get 0, and the structural equality policy means providing an
     * equal Integer again does not invalidate readers.
     */
    public static final ProvidableCompositionLocal<Integer> LocalGlassLevel =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> 0);

    public static final Modifier border(Modifier modifier, Shape shape) {
        // High contrast draws a solid outline at thinBorder width in the theme's outline colour.
        // Otherwise a shadow of 8 with the brush, and two colours built with alpha 0.1 and
        // 0.14.
        return DesignTokensKt.dsShadow(modifier, shape);
    }

    /**
     * The replace group keeps this read in its own group of the caller's composition, so start and
     * end must stay paired; consuming LocalConfiguration ties the caller to configuration changes
     * such as a new system font scale.
     */
    public static final float fontScale(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1777982177);
        float fontScale = ((Configuration)
                        composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))
                .fontScale;
        composerImpl.endReplaceGroup();
        return fontScale;
    }

    public static final <T> DurationBasedAnimationSpec<T> fastTween() {
        CubicBezierEasing animationSpec = SegmentAnimationSpecs.cubicEasing;
        DurationBasedAnimationSpec<T> tween;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            // snap(0) jumps straight to the target with no delay, so the 120 ms tween becomes an
            // instant change.
            tween = AnimationSpecKt.snap(0);
        } else {
            tween = AnimationSpecKt.tween(120, 0, defaultEasing);
        }
        return tween;
    }

    public static final <T> DurationBasedAnimationSpec<T> slowTween() {
        CubicBezierEasing animationSpec = SegmentAnimationSpecs.cubicEasing;
        DurationBasedAnimationSpec<T> tween;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            tween = AnimationSpecKt.snap(0);
        } else {
            tween = AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing());
        }
        return tween;
    }

    /**
     * Typed as FiniteAnimationSpec rather than DurationBasedAnimationSpec because a spring has no
     * fixed duration; snap fits both types.
     */
    public static final <T> FiniteAnimationSpec<T> fastSpring() {
        CubicBezierEasing animationSpec = SegmentAnimationSpecs.cubicEasing;
        FiniteAnimationSpec<T> spring;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            spring = AnimationSpecKt.snap(0);
        } else {
            // When animations are enabled, spring receives 1.0 and 1500 here, against 0.85 and
            // 440 in slowSpring.
            spring = AnimationSpecKt.spring(1.0f, 1500.0f, null);
        }
        return spring;
    }

    public static final <T> FiniteAnimationSpec<T> slowSpring() {
        CubicBezierEasing animationSpec = SegmentAnimationSpecs.cubicEasing;
        FiniteAnimationSpec<T> spring;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            spring = AnimationSpecKt.snap(0);
        } else {
            // A damping ratio of 0.85 is below 1, so this spring can overshoot slightly, while
            // fastSpring's ratio of 1.0 settles without overshoot.
            spring = AnimationSpecKt.spring(0.85f, 440.0f, null);
        }
        return spring;
    }

    /** Colour changes: the fast tween. */
    public static final <T> FiniteAnimationSpec<T> colorSpec() {
        return fastTween();
    }

    /** Moves of a thumb or indicator: the fast spring. */
    public static final <T> FiniteAnimationSpec<T> offsetSpec() {
        return fastSpring();
    }
}
