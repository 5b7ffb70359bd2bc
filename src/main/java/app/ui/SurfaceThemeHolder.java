/*
 * Holds one shared composable lambda, built once when the class loads by wrapping
 * IconSurfaceContent.filledContent under a fixed key, untracked.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SurfaceThemeHolder {
    public static final ComposableLambda defaultStyle;

    static {
        IconSurfaceContent filledContent = IconSurfaceContent.filledContent;
        defaultStyle = ComposableLambdaKt.composableLambdaInstance(2136982835, false, filledContent);
    }
}
