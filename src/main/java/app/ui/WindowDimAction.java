package app.ui;

import android.view.Window;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets the window's dim amount when there is a window. */
public final class WindowDimAction implements Function0 {
  public final Window window;
  public final float dimAmount;

  public WindowDimAction(Window window, float dimAmount) {
    this.window = window;
    this.dimAmount = dimAmount;
  }

  @Override
  public Object invoke() {
    // With no window nothing changes, and Unit is returned either way.
    if (window != null) {
      window.setDimAmount(dimAmount);
    }
    return Unit.INSTANCE;
  }
}
