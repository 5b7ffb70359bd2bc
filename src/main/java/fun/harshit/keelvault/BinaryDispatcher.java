package fun.harshit.keelvault;

import android.content.Context;

import fun.harshit.keelvault.data.Env;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonObject;

/**
 * Two-argument function, selected by {@code which}.
 */
public final class BinaryDispatcher implements Function2 {
   public final int which;

   public BinaryDispatcher(int which) {
      this.which = which;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Case 0 takes a String and a Long. Cases 1 to 4 and every value above 4 take a Context and
      // a JsonObject and run the handlers of VaultTools.ALL in order; anything above 4 reaches the
      // recent audit.
      switch (which) {
         case 0:
            Env.INSTANCE.markUsed((String) first, (Long) second);
            return kotlin.Unit.INSTANCE;
         case 1:
            return VaultTools.INSTANCE.getALL().get(0).getHandler().invoke((Context) first, (JsonObject) second);
         case 2:
            return VaultTools.INSTANCE.getALL().get(1).getHandler().invoke((Context) first, (JsonObject) second);
         case 3:
            return VaultTools.INSTANCE.getALL().get(2).getHandler().invoke((Context) first, (JsonObject) second);
         case 4:
            return VaultTools.INSTANCE.getALL().get(3).getHandler().invoke((Context) first, (JsonObject) second);
         default:
            return VaultTools.INSTANCE.getALL().get(4).getHandler().invoke((Context) first, (JsonObject) second);
      }
   }
}
