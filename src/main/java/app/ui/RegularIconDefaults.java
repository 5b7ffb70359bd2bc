package app.ui;

public abstract class RegularIconDefaults {
 public static final W.a_2 regularIconStyle;

 static {
  ThemeLambda scaffoldContent = ThemeLambda.scaffoldContent;
  // Created once at class load, wrapping the scaffold content lambda.
  regularIconStyle = new W.a_2(-669657056, scaffoldContent, false);
 }
}
