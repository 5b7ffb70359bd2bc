package fun.harshit.keelvault.bridge;

/**
 * No-argument action on {@link BridgeActivity}, selected by {@code which}.
 */
public final class BridgeActivityAction implements c2.a_2 {
   public final int which;
   public final BridgeActivity activity;

   public BridgeActivityAction(BridgeActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Cases 0 to 4 map one to one. Every other value, including negatives, dismisses, so new
      // actions need a case above default.
      switch (which) {
         case 0:
            return BridgeActivity.cancelFromEnroll(activity);
         case 1:
            return BridgeActivity.cancelRequest(activity);
         case 2:
            return BridgeActivity.confirmRequest(activity);
         case 3:
            return BridgeActivity.retryAuth(activity);
         case 4:
            return BridgeActivity.openSettings(activity);
         default:
            return BridgeActivity.dismiss(activity);
      }
   }
}
