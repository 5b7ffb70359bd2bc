/*
 * Stores a session through BridgeActivity.storeSession, using the held stage's origin and data.
 * The third argument is true when which is 0 and false otherwise.
 */
package fun.harshit.keelvault.bridge;

/**
 * No-argument action for a session save stage, selected by {@code which}.
 */
public final class SessionSaveAction implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final BridgeActivity activity;
   public final BridgeActivity.Stage.SessionSave save;

   public SessionSaveAction(BridgeActivity activity, BridgeActivity.Stage.SessionSave save, int which) {
      this.which = which;
      this.activity = activity;
      this.save = save;
   }

   @Override
   public final Object invoke() {
      switch (which) {
         case 0:
            activity.storeSession(save.getOrigin(), save.getData(), true);
            return kotlin.Unit.INSTANCE;
         // Every value other than 0, including negatives, passes false.
         default:
            activity.storeSession(save.getOrigin(), save.getData(), false);
            return kotlin.Unit.INSTANCE;
      }
   }
}
