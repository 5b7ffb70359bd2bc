/*
 * Holds one shared composable lambda, built once when the class loads by wrapping
 * ThemeLambda.emptyContent under a fixed key, untracked.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentThemeHolder {
    public static final ComposableLambda altStyle;

    static {
        ThemeLambda theme = ThemeLambda.emptyContent;
        altStyle = ComposableLambdaKt.composableLambdaInstance(-2135217725, false, theme);
    }
}
