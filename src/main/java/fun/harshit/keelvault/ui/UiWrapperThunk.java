package fun.harshit.keelvault.ui;

import functions.ClickAction;

/** Zero-argument UI callback wrapping another callback; {@code kind} selects the target. */
public final class UiWrapperThunk implements ClickAction {
  public final int kind;
  public final ClickAction source;

  public UiWrapperThunk(ClickAction source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // Any kind outside 0 to 3 falls to invokeOnClick. Every target receives the same source.
    switch (kind) {
      case 0:
        return SettingsUiKt.invokeAuditAction(source);
      case 1:
        return VaultUiKt.invokeSessionAction(source);
      case 2:
        return VaultUiKt.invokeEditCallback(source);
      case 3:
        return VaultUiKt.runAfterDelete(source);
      default:
        return VaultUiKt.invokeOnClick(source);
    }
  }
}
