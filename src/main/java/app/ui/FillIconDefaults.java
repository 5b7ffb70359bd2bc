package app.ui;

public abstract class FillIconDefaults {
   public static final W.a_2 fillIconStyle;

   static {
      IconSurfaceContent staticContent = IconSurfaceContent.staticContent;
      // Created once at class load, wrapping the static surface content.
      fillIconStyle = new W.a_2(343184742, staticContent, false);
   }
}
