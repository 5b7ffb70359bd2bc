package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegularIconDefaults {
 public static final ComposableLambda regularIconStyle;

 static {
  ThemeLambda scaffoldContent = ThemeLambda.snackbarContent;
  // Created once at class load, wrapping the snackbar content lambda.
  regularIconStyle = ComposableLambdaKt.composableLambdaInstance(-669657056, false, scaffoldContent);
 }
}
