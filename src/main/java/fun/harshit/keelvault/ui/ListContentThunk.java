package fun.harshit.keelvault.ui;

import functions.ClickAction;
import functions.ClickLambda;

/** Zero-argument list action wrapping a callback; {@code kind} selects add or edit. */
public final class ListContentThunk implements ClickAction {
  public final ClickLambda source;
  public final int kind;

  /**
   * Takes kind first, unlike UiWrapperThunk. Kind 0 opens add-login, and any other value runs the
   * edit callback.
   */
  public ListContentThunk(int kind, ClickLambda source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return VaultUiKt$ListContent$1.openAddLogin(source);
      default:
        return VaultUiKt$ListContent$3.invokeOnEdit(source);
    }
  }
}
