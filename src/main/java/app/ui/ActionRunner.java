package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SnackbarData;

/**
 * Callbacks on a {@link SnackbarData}: kind 0 performs its action, which resumes the pending
 * showSnackbar with ActionPerformed; any other kind dismisses it.
 */
public final class ActionRunner implements Function0 {
  public final int kind;
  public final SnackbarData snackbarData;

  /**
   * kind is not checked; every value except 0 dismisses.
   */
  public ActionRunner(SnackbarData snackbarData, int kind) {
    this.kind = kind;
    this.snackbarData = snackbarData;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        // Only a still-pending show is resumed, so a repeated click after the first result does
        // nothing.
        snackbarData.performAction();
        return Unit.INSTANCE;
      default:
        snackbarData.dismiss();
        return Unit.INSTANCE;
    }
  }
}
