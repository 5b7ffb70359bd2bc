package app.ui;

import android.content.res.Configuration;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import animation.AnimationSpec;
import animation.DurationSpec;
import animation.Easings;
import animation.FiniteSpec;
import animation.Specs;
import graphics.ColorValue;
import graphics.SolidColor;
import modifiers.ShadowModifiers;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.LocalProvider;
import runtime.StateKey;
import shape.RippleConfig;
import ui.Modifier;

/**
 * Animation defaults of the design system. All specs fall back to snapping when animations are
 * disabled.
 */
public abstract class AnimationDefaults {
    /**
     * Cubic-bezier control points 0.25, 0.1, 0.25, 1, the same curve as CSS "ease". fastTween uses
     * it.
     */
    public static final AnimationSpec defaultEasing = new AnimationSpec(0.25f, 0.1f, 0.25f, 1f);
    public static final LocalProvider defaultBrush =
            new LocalProvider(StateKey.h, new IconVectorFactory(2));

    public static final Modifier border(Modifier modifier, RippleConfig brush) {
        Modifier modifier2;
        // High contrast draws a solid outline at thinBorder width in the theme's outline colour.
        // Otherwise ShadowModifiers.K gets 8, the brush, and two colours built with alpha 0.1 and
        // 0.14.
        if (ThemeHolder.activeTheme().highContrast) {
            float width = BorderWidths.thinBorder;
            long color = ThemeHolder.activeTheme().outlineColor;
            modifier2 =
                    modifier.then(
                            new BorderModifierNodeElement(
                                    width, new SolidColor(color), brush));
        } else {
            ColorValue.Companion.getClass();
            long shadowColor = ColorValue.b;
            float alpha = 0.1f;
            float alpha2 = 0.14f;
            modifier2 =
                    ShadowModifiers.K(
                            modifier, 8, brush, false, ColorValue.b(shadowColor, alpha), ColorValue.b(shadowColor, alpha2));
        }
        return modifier2;
    }

    public static final float fontScale(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1777982177);
        // Font scale of the current Configuration. Android reports 1.0 at the default system text
        // size.
        float fontScale = ((Configuration)
                        composerImpl.consume(AndroidCompositionLocals_androidKt.a))
                .fontScale;
        composerImpl.q(false);
        return fontScale;
    }

    public static final DurationSpec fastTween() {
        AnimationSpec animationSpec = MotionTokens.cubicEasing;
        DurationSpec tween;
        // The disabled check runs on every call. A spec obtained before the setting changed keeps
        // its old behaviour, so callers should fetch specs fresh during composition.
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            tween = Specs.h();
        } else {
            tween = Specs.j(200, 2, defaultEasing);
        }
        return tween;
    }

    public static final DurationSpec slowTween() {
        AnimationSpec animationSpec = MotionTokens.cubicEasing;
        DurationSpec tween;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            tween = Specs.h();
        } else {
            tween = Specs.j(120, 2, Easings.b);
        }
        return tween;
    }

    public static final FiniteSpec fastSpring() {
        AnimationSpec animationSpec = MotionTokens.cubicEasing;
        FiniteSpec spring;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            spring = Specs.h();
        } else {
            // When animations are enabled, Specs.i receives 1.0 and 1500 here, against 0.85 and
            // 440 in slowSpring.
            spring = Specs.i(1.0f, 1500.0f, null, 4);
        }
        return spring;
    }

    public static final FiniteSpec slowSpring() {
        AnimationSpec animationSpec = MotionTokens.cubicEasing;
        FiniteSpec spring;
        if (AnimatorDurationSettings.isAnimationDisabled()) {
            spring = Specs.h();
        } else {
            spring = Specs.i(0.85f, 440.0f, null, 4);
        }
        return spring;
    }

}
