/*
 * Holds one composable lambda, created once when the class loads, whose body is the shared kind-0
 * IconSurfaceContent instance.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FillIconDefaults {
   public static final ComposableLambda fillIconStyle;

   static {
      IconSurfaceContent staticContent = IconSurfaceContent.staticContent;
      fillIconStyle = ComposableLambdaKt.composableLambdaInstance(343184742, false, staticContent);
   }
}
