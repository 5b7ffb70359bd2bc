package fun.harshit.keelvault.ui;

import runtime.Composer;

import androidx.fragment.app.C_2;

import functions.SegmentComposeLambda;

/** Composable lambda over an owner and index; {@code kind} selects the screen. */
public final class VaultPairComposable implements SegmentComposeLambda {
  public final int index;
  public final C_2 owner;
  public final int kind;

  public VaultPairComposable(C_2 owner, int index, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int kind = this.kind;
    Composer composer = (Composer) p1;
    // Unboxed before the switch, so a null flag value fails for both kinds. Any kind but 0 builds
    // the vault root.
    int changed = (Integer) p2;
    switch (kind) {
      case 0:
        return VaultUiKt.lockScreenComposable(owner, index, composer, changed);
      default:
        return VaultUiKt.invokeVaultRoot(owner, index, composer, changed);
    }
  }
}
