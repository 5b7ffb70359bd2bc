package fun.harshit.keelvault.bridge;

/**
 * Text callback into {@link BridgeActivity}, selected by {@code which}.
 */
public final class BridgeStringAction implements c2.c_2 {
   public final int which;
   public final BridgeActivity activity;

   public BridgeStringAction(BridgeActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object text) {
      // 0 cancels from the guard with the text and 1 submits it. Any other value only updates the
      // input.
      switch (which) {
         case 0:
            return BridgeActivity.cancelFromGuard(activity, (String) text);
         case 1:
            return BridgeActivity.submitInput(activity, (String) text);
         default:
            return BridgeActivity.updateInput(activity, (String) text);
      }
   }
}
