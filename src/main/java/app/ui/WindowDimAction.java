package app.ui;

import android.view.Window;
import core.UnitResult;
import function.ClickAction;

/** Sets the window's dim amount when there is a window. */
public final class WindowDimAction implements ClickAction {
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
    return UnitResult.INSTANCE;
  }
}
