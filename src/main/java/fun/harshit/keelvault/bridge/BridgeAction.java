/*
 * Runs one of two deferred actions chosen by which. 0 completes an autofill through
 * AutofillAuthActivity.fill, and any other value saves a login through BridgeActivity.saveLogin.
 * The four Object fields change role with which and are cast to their types only when invoke runs.
 */
package fun.harshit.keelvault.bridge;

import androidx.compose.runtime.MutableState;

import android.view.autofill.AutofillId;

import fun.harshit.keelvault.data.Origin;

/**
 * No-argument action: completes an autofill or saves a login, selected by {@code which}.
 */
public final class BridgeAction implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final Object receiver;
   public final Object request;
   public final Object host;
   public final Object state;

   /**
    * A field given the wrong type for its which surfaces as a ClassCastException inside invoke,
    * not here.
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
               ((AutofillAuthActivity) receiver).fill(origin, (AutofillId) host, (AutofillId) state);
               return kotlin.Unit.INSTANCE;
            }
         // Here receiver holds the save stage and host the activity, the reverse of case 0, where
         // receiver is the activity.
         default:
            {
               BridgeReq.Save save = (BridgeReq.Save) request;
               ((BridgeActivity) host).saveLogin((BridgeActivity.Stage.Save) receiver, save, (MutableState) state);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
