package fun.harshit.keelvault;

import android.content.Context;

import c2.e_2;

import kotlinx.serialization.json.JsonObject;

/**
 * Two-argument function, selected by {@code which}.
 */
public final class BinaryDispatcher implements e_2 {
   public final int which;

   public BinaryDispatcher(int which) {
      this.which = which;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Case 0 takes a String and a Long. Cases 1 to 4 and every value above 4 take a Context and
      // a JsonObject, and anything above 4 reaches recentAudit.
      switch (which) {
         case 0:
            return ApproveActivity$Screen$7$1$1$1.markEntryUsed((String) first, (Long) second);
         case 1:
            return VaultTools.vaultSummary((Context) first, (JsonObject) second);
         case 2:
            return VaultTools.listSites((Context) first, (JsonObject) second);
         case 3:
            return VaultTools.pauseAccess((Context) first, (JsonObject) second);
         case 4:
            return VaultTools.resumeAccess((Context) first, (JsonObject) second);
         default:
            return VaultTools.recentAudit((Context) first, (JsonObject) second);
      }
   }
}
