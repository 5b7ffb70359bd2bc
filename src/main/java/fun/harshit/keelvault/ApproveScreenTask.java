package fun.harshit.keelvault;

import androidx.compose.runtime.MutableState;

import fun.harshit.keelvault.broker.BrokerRequest;
import fun.harshit.keelvault.broker.Pending;
import androidx.activity.result.ActivityResultLauncher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * No-argument task: either the approval prompt or a settings action, selected by {@code which}.
 */
public final class ApproveScreenTask implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final Object owner;
   public final MutableState reauthed;
   public final MutableState unlockedOnce;
   public final MutableState authing;
   public final Object holder;
   public final Object payload;

   /**
    * Settings form: which is always 1, and holder and payload hold state objects rather than the
    * activity and the request. It is the backup passphrase dialog's confirm: owner is the save-file
    * picker, and the states are the passphrase, its repeat, the error, the passphrase held for the
    * picker and the dialog's flag.
    */
   public ApproveScreenTask(ActivityResultLauncher owner, MutableState reauthed, MutableState unlockedOnce, MutableState authing, MutableState holder, MutableState payload) {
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
   public ApproveScreenTask(Pending owner, ApproveActivity holder, BrokerRequest payload, MutableState reauthed, MutableState unlockedOnce, MutableState authing) {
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
         // The approval form's states are the sheet's busy flag, note and selected entry.
         case 0:
            {
               Pending pending = (Pending) owner;
               BrokerRequest req = (BrokerRequest) payload;
               MutableState reauthedState = reauthed;
               ((ApproveActivity) holder).allow(pending, req, reauthedState, unlockedOnce, authing);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               MutableState unlockedOnceState = unlockedOnce;
               MutableState authingState = authing;
               String pass = (String) reauthed.getValue();
               if (pass.length() >= 8 && pass.equals(unlockedOnceState.getValue())) {
                  authingState.setValue(null);
                  ((MutableState) holder).setValue(pass.toCharArray());
                  ((MutableState) payload).setValue(false);
                  ((ActivityResultLauncher) owner).launch("keelvault-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".kvbak");
               } else {
                  authingState.setValue("Passphrase must be 8+ characters and match.");
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
