package fun.harshit.keelvault.bridge;

import O.k0_2;

import android.view.autofill.AutofillId;

import fun.harshit.keelvault.data.Origin;

/**
 * No-argument action: completes an autofill or saves a login, selected by {@code which}.
 */
public final class BridgeAction implements c2.a_2 {
   public final int which;
   public final Object receiver;
   public final Object request;
   public final Object host;
   public final Object state;

   /**
    * What each field holds depends on which. For 0 they are the autofill activity, an Origin and
    * two AutofillIds. Otherwise they are a save stage, a save request, the bridge activity and a
    * state holder.
    */
   public BridgeAction(Object receiver, Object request, Object host, Object state, int which) {
      this.which = which;
      this.receiver = receiver;
      this.request = request;
      this.host = host;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (which) {
         case 0:
            {
               Origin origin = (Origin) request;
               return AutofillAuthActivity.completeFill((AutofillAuthActivity) receiver, origin, (AutofillId) host, (AutofillId) state);
            }
         default:
            {
               BridgeReq.Save save = (BridgeReq.Save) request;
               return BridgeActivity.saveLoginWithAuth((BridgeActivity.Stage.Save) receiver, save, (BridgeActivity) host, (k0_2) state);
            }
      }
   }
}
