package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class FillIconDefaults {
   public static final ComposableLambda fillIconStyle;

   static {
      IconSurfaceContent staticContent = IconSurfaceContent.staticContent;
      // Created once at class load, wrapping the static surface content.
      fillIconStyle = new ComposableLambda(343184742, staticContent, false);
   }
}
