package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class RegularIconDefaults {
 public static final ComposableLambda regularIconStyle;

 static {
  ThemeLambda scaffoldContent = ThemeLambda.scaffoldContent;
  // Created once at class load, wrapping the scaffold content lambda.
  regularIconStyle = new ComposableLambda(-669657056, scaffoldContent, false);
 }
}
