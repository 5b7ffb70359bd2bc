package fun.harshit.keelvault;

import fun.harshit.keelvault.data.AuditEvent;
import fun.harshit.keelvault.data.Candidate;

/**
 * One-argument function, selected by {@code which}.
 */
public final class UnaryDispatcher implements c2.c_2 {
   public final int which;

   public UnaryDispatcher(int which) {
      this.which = which;
   }

   @Override
   public final Object invoke(Object arg) {
      // The cast depends on the case: 0 and 1 take a String, 2 a Tool, 3 a Candidate, and anything
      // else an AuditEvent. A mismatch throws ClassCastException.
      switch (which) {
         case 0:
            return ApproveActivity$Screen$7$1$1$1.showFillError((String) arg);
         case 1:
            return Gate.toUnit((String) arg);
         case 2:
            return ToolKit.toolName((Tool) arg);
         case 3:
            return VaultToolsLogic.formatSiteLine((Candidate) arg);
         default:
            return VaultToolsLogic.formatAuditLine((AuditEvent) arg);
      }
   }
}
