package fun.harshit.keelvault.bridge;

/**
 * No-argument action on {@link BridgeActivity}, selected by {@code which}.
 */
public final class BridgeActivityAction implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final BridgeActivity activity;

   public BridgeActivityAction(BridgeActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Cases 0, 1, 3 and 4 are the Cancel of the save, fill, session save and session restore
      // stages, 2 is Done on an unchanged login, and every other value, including negatives, is
      // Close on a failure, so new actions need a case above default.
      switch (which) {
         case 0:
            activity.cancel("user");
            return kotlin.Unit.INSTANCE;
         case 1:
            activity.cancel("user");
            return kotlin.Unit.INSTANCE;
         case 2:
            activity.finishWith(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("status", "unchanged"));
            return kotlin.Unit.INSTANCE;
         case 3:
            activity.cancel("user");
            return kotlin.Unit.INSTANCE;
         case 4:
            activity.cancel("user");
            return kotlin.Unit.INSTANCE;
         default:
            activity.cancel("none");
            return kotlin.Unit.INSTANCE;
      }
   }
}
