package app.ui;

import concurrent.Waiter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import material.ActionResult;
import material.ActionTarget;

/**
 * Callbacks on an {@link ActionTarget}: kind 0 resumes its pending waiter with ActionPerformed,
 * any other kind runs the target's action.
 */
public final class ActionRunner implements Function0 {
  public final int kind;
  public final ActionTarget confirmRunner;

  /**
   * kind is not checked; every value except 0 runs execute.
   */
  public ActionRunner(ActionTarget confirmRunner, int kind) {
    this.kind = kind;
    this.confirmRunner = confirmRunner;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        Waiter waiter = confirmRunner.waiter;
        // Only a still-pending waiter is resumed, so a repeated click after the first result does
        // nothing.
        if (waiter.isPending()) {
          ActionResult result = ActionResult.ActionPerformed;
          waiter.resumeWith(result);
        }
        return Unit.INSTANCE;
      default:
        confirmRunner.execute();
        return Unit.INSTANCE;
    }
  }
}
