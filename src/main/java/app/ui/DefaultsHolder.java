package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultsHolder {
  public static final int initialValue;
  /** Static locals defaulting to false and to the empty string (IconVectorFactory ids 5 and 6). */
  public static final ProvidableCompositionLocal flagLocal;
  public static final ProvidableCompositionLocal textLocal;

  static {
    initialValue = 0;
    // This runs once, at class initialization.
    IconVectorFactory first = new IconVectorFactory(5);
    flagLocal = CompositionLocalKt.staticCompositionLocalOf(first);
    IconVectorFactory second = new IconVectorFactory(6);
    textLocal = CompositionLocalKt.staticCompositionLocalOf(second);
  }
}
