package fun.harshit.keelvault.bridge;

import android.app.Activity;
import android.content.Intent;

import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.VaultEntry;

/**
 * No-argument action on {@link BridgeActivity} with one extra value, selected by {@code which}.
 */
public final class BridgeStepAction implements kotlin.jvm.functions.Function0 {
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
      // The type of value depends on which: a Stage for 0 (a saved login's answer), a VaultEntry for
      // 1 (a filled login), a BridgeReq for 2 (the gate passed), and an Upsert for any other value
      // (a stored session's answer).
      switch (which) {
         case 0:
            activity.finishWith(Activity.RESULT_OK, new Intent().putExtra("status", ((BridgeActivity.Stage.Save) value).getDecision() instanceof SaveDecision.Update ? "updated" : "saved"));
            return kotlin.Unit.INSTANCE;
         case 1:
            {
               VaultEntry entry = (VaultEntry) value;
               Env.INSTANCE.markUsed(entry.getId(), System.currentTimeMillis());
               activity.finishWith(Activity.RESULT_OK, new Intent().putExtra("username", entry.getUsername()).putExtra("password", entry.getPassword()));
               return kotlin.Unit.INSTANCE;
            }
         case 2:
            activity.grant((BridgeReq) value);
            return kotlin.Unit.INSTANCE;
         default:
            {
               SessionLogic.Upsert upsert = (SessionLogic.Upsert) value;
               activity.finishWith(Activity.RESULT_OK, new Intent().putExtra("status", upsert.getRefreshed() ? "refreshed" : "saved"));
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
