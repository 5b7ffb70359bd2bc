package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import runtime.MutableBooleanState;

import android.content.Context;

import functions.ClickAction;
import functions.ClickLambda;

import launcher.FilePickerLauncher;

import fun.harshit.keelvault.crypto.TotpSpec;

import java.util.List;

/** Zero-argument callback over three captured values; {@code kind} selects the target. */
public final class VaultSourceThunk implements ClickAction {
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
  public VaultSourceThunk(FilePickerLauncher spec, Context owner, StringPairCallback value) {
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
          return VaultUiKt$EditScreen$4$1$7.copyOneTimeCode((Context) owner, spec, value);
        }
      case 1:
        {
          Cat value = (Cat) this.value;
          // For kind 1, spec must be a Cat as well as value.
          return VaultUiKt$ListContent$3.toggleCategory((ListFilter) owner, (Cat) this.spec, value);
        }
      case 2:
        {
          String value = (String) this.value;
          return VaultUiKt$ListContent$3$1$3.onTagToggle((ListFilter) owner, (String) this.spec, value);
        }
      case 3:
        {
          StringPairCallback value = (StringPairCallback) this.value;
          return SettingsUiKt.openAutofillSettings((FilePickerLauncher) this.spec, (Context) owner, value);
        }
      case 4:
        {
          MutableBooleanState value = (MutableBooleanState) this.value;
          return SettingsUiKt.resetImportState((MutableBooleanState) owner, (MutableBooleanState) this.spec, value);
        }
      default:
        {
          ClickLambda value = (ClickLambda) this.value;
          return VaultUiKt.saveEntriesOrReport((List) owner, (ClickAction) this.spec, value);
        }
    }
  }
}
