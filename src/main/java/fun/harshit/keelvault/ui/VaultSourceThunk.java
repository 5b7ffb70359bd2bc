package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelvault.data.Env;

import fun.harshit.keelvault.crypto.TotpSpec;

import java.util.List;

/** Zero-argument callback over three captured values; {@code kind} selects the target. */
public final class VaultSourceThunk implements Function0 {
  public final Object owner;
  public final Object spec;
  public final Object value;
  public final int kind;

  /**
   * owner, spec and value change type per kind. Each branch casts them, so a mismatch surfaces
   * only on invoke.
   */
  public VaultSourceThunk(Object owner, Object spec, Object value, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.spec = spec;
    this.value = value;
  }

  /**
   * Always kind 3. The launcher comes first here and is stored in spec, so the argument order
   * differs from the general constructor.
   */
  public VaultSourceThunk(ActivityResultLauncher spec, Context owner, StringPairCallback value) {
    this.kind = 3;
    this.spec = spec;
    this.owner = owner;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          TotpSpec spec = (TotpSpec) this.spec;
          StringPairCallback value = (StringPairCallback) this.value;
          EditScreenCopyButtons.Companion.copyOtp((Context) owner, spec, value);
          return Unit.INSTANCE;
        }
      // Tapping the selected category goes back to All.
      case 1:
        {
          Cat value = (Cat) this.value;
          // For kind 1, owner must be the ListFilter and value a Cat.
          ListFilter filter = (ListFilter) owner;
          filter.setCat(filter.getCat() == value ? Cat.All : value);
          return Unit.INSTANCE;
        }
      // spec is the selected tag and value the chip's: tapping the selected tag clears it.
      case 2:
        {
          String value = (String) this.value;
          ((ListFilter) owner).setTag(value.equals(this.spec) ? null : value);
          return Unit.INSTANCE;
        }
      case 3:
        {
          StringPairCallback value = (StringPairCallback) this.value;
          // Asks Android to pick Keel Vault as the autofill service; without a handler the toast
          // gives the settings path.
          try {
            ((ActivityResultLauncher) this.spec).launch(new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE", Uri.parse("package:" + ((Context) owner).getPackageName())));
          } catch (Throwable e) {
            value.accept("Open Android settings > Passwords & accounts > Autofill service.", null, null);
          }
          return Unit.INSTANCE;
        }
      case 4:
        {
          MutableState value = (MutableState) this.value;
          // Export: passphrase and repeat cleared, the passphrase dialog shown.
          ((MutableState) owner).setValue("");
          ((MutableState) this.spec).setValue("");
          value.setValue(true);
          return Unit.INSTANCE;
        }
      default:
        {
          Function1 value = (Function1) this.value;
          // The gate passed: the entries are saved, then onOk runs; a failed write reports its
          // message.
          try {
            Env.INSTANCE.save((List) owner);
          } catch (Exception e) {
            value.invoke(e.getMessage() != null ? e.getMessage() : "Could not save the vault.");
            return Unit.INSTANCE;
          }
          ((Function0) this.spec).invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
