package fun.harshit.keelvault;

import O.k0_2;

import fun.harshit.keelvault.broker.BrokerRequest;
import fun.harshit.keelvault.broker.Pending;
import fun.harshit.keelvault.ui.SettingsUiKt;

/**
 * No-argument task: either the approval prompt or a settings action, selected by {@code which}.
 */
public final class ApproveScreenTask implements c2.a_2 {
   public final int which;
   public final Object owner;
   public final k0_2 reauthed;
   public final k0_2 unlockedOnce;
   public final k0_2 authing;
   public final Object holder;
   public final Object payload;

   /**
    * Settings form: which is always 1, and holder and payload hold state objects rather than the
    * activity and the request.
    */
   public ApproveScreenTask(c.h_2 owner, k0_2 reauthed, k0_2 unlockedOnce, k0_2 authing, k0_2 holder, k0_2 payload) {
      which = 1;
      this.owner = owner;
      this.reauthed = reauthed;
      this.unlockedOnce = unlockedOnce;
      this.authing = authing;
      this.holder = holder;
      this.payload = payload;
   }

   /**
    * Approval form: which is always 0. The parameter order differs from the settings form.
    */
   public ApproveScreenTask(Pending owner, ApproveActivity holder, BrokerRequest payload, k0_2 reauthed, k0_2 unlockedOnce, k0_2 authing) {
      which = 0;
      this.owner = owner;
      this.holder = holder;
      this.payload = payload;
      this.reauthed = reauthed;
      this.unlockedOnce = unlockedOnce;
      this.authing = authing;
   }

   @Override
   public final Object invoke() {
      // Each case casts owner, holder and payload back to what its own constructor stored. Since
      // only the constructors set which, the pairing always holds.
      switch (which) {
         case 0:
            {
               Pending pending = (Pending) owner;
               BrokerRequest req = (BrokerRequest) payload;
               k0_2 reauthedState = reauthed;
               return ApproveActivity.showAllowPrompt(pending, (ApproveActivity) holder, req, reauthedState, unlockedOnce, authing);
            }
         default:
            {
               k0_2 unlockedOnceState = unlockedOnce;
               k0_2 authingState = authing;
               return SettingsUiKt.onExportClicked((c.h_2) owner, reauthed, unlockedOnceState, authingState, (k0_2) holder, (k0_2) payload);
            }
      }
   }
}
