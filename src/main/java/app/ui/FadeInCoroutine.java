package app.ui;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * LaunchedEffect's block for the fade-in modifier: runs FadeInCoroutineKt.fadeIn on the captured
 * animatable. The continuation given at construction is unused; LaunchedEffect supplies its own.
 */
public final class FadeInCoroutine implements Function2 {
    public final Animatable animatable;

    public FadeInCoroutine(Animatable animatable, Continuation continuation) {
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return FadeInCoroutineKt.fadeIn(animatable, (Continuation) continuation);
    }
}
