/*
 * Picks one of five one-argument operations by which: find a vault entry by id, do nothing, read a
 * tool's name, or run VaultToolsLogic.sites or audit on a single wrapped value.
 */
package fun.harshit.keelvault;

import fun.harshit.keelvault.data.AuditEvent;
import fun.harshit.keelvault.data.Candidate;
import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.VaultIndex;

import java.util.List;

/**
 * One-argument function, selected by {@code which}.
 */
public final class UnaryDispatcher implements kotlin.jvm.functions.Function1 {
   public final int which;

   public UnaryDispatcher(int which) {
      this.which = which;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (which) {
         case 0:
            // Loads the whole vault on each call and returns the first entry whose id equals arg,
            // or null when none matches.
            return Env.INSTANCE.getVault().load().stream().filter(e -> e.getId().equals((String) arg)).findFirst().orElse(null);
         case 1:
            return kotlin.Unit.INSTANCE;
         case 2:
            return ((Tool) arg).getName();
         case 3:
            // Wraps the one Candidate in a VaultIndex whose other lists are empty.
            return VaultToolsLogic.INSTANCE.sites(new VaultIndex(0, 0, List.of((Candidate) arg), List.of(), List.of()));
         // Values above 3 and all negatives land here.
         default:
            return VaultToolsLogic.INSTANCE.audit(List.of((AuditEvent) arg), 1);
      }
   }
}
