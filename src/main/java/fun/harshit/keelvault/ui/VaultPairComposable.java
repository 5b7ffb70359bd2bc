package fun.harshit.keelvault.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda over an owner and its change flags; {@code kind} selects the screen. */
public final class VaultPairComposable implements Function2 {
  public final int changed;
  public final FragmentActivity owner;
  public final int kind;

  public VaultPairComposable(FragmentActivity owner, int changed, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    Composer composer = (Composer) composerArg;
    // Unboxed before the switch, so a null flag value fails for both kinds. Both rerun VaultRoot:
    // 0 from its early return (the lock screen), any other kind from its end.
    int changedValue = (Integer) changedArg;
    switch (kind) {
      case 0:
        VaultUiKt.VaultRoot(owner, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
      default:
        VaultUiKt.VaultRoot(owner, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
  }
}
