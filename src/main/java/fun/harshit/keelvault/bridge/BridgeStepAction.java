package fun.harshit.keelvault.bridge;

import fun.harshit.keelvault.data.VaultEntry;

/**
 * No-argument action on {@link BridgeActivity} with one extra value, selected by {@code which}.
 */
public final class BridgeStepAction implements c2.a_2 {
   public final int which;
   public final BridgeActivity activity;
   public final Object value;

   public BridgeStepAction(BridgeActivity activity, Object value, int which) {
      this.which = which;
      this.activity = activity;
      this.value = value;
   }

   /**
    * Shortcut for case 1. Here value comes first, but in the general constructor it comes second.
    */
   public BridgeStepAction(VaultEntry value, BridgeActivity activity) {
      which = 1;
      this.value = value;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // The type of value depends on which: a Stage for 0, a VaultEntry for 1, a BridgeReq for 2,
      // and an Upsert for any other value.
      switch (which) {
         case 0:
            return BridgeActivity.goToStage(activity, (BridgeActivity.Stage) value);
         case 1:
            return BridgeActivity$Content$1$13.fillCredentials((VaultEntry) value, activity);
         case 2:
            return BridgeActivity.handleRequest(activity, (BridgeReq) value);
         default:
            {
               SessionLogic.Upsert upsert = (SessionLogic.Upsert) value;
               return BridgeActivity.applyUpsert(activity, upsert);
            }
      }
   }
}
