package fun.harshit.keelvault.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda over an owner and index; {@code kind} selects the screen. */
public final class VaultPairComposable implements Function2 {
  public final int index;
  public final FragmentActivity owner;
  public final int kind;

  public VaultPairComposable(FragmentActivity owner, int index, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int kind = this.kind;
    Composer composer = (Composer) p1;
    // Unboxed before the switch, so a null flag value fails for both kinds. Both rerun VaultRoot:
    // 0 from its early return (the lock screen), any other kind from its end.
    int changed = (Integer) p2;
    switch (kind) {
      case 0:
        VaultUiKt.VaultRoot(owner, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return Unit.INSTANCE;
      default:
        VaultUiKt.VaultRoot(owner, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }
  }
}
