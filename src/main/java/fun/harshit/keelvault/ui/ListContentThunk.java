package fun.harshit.keelvault.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Zero-argument list action wrapping a callback; {@code kind} selects add or edit. */
public final class ListContentThunk implements Function0 {
  public final Function1 source;
  public final int kind;

  /**
   * Takes kind first, unlike UiWrapperThunk. Kind 0 opens add-login, and any other value runs the
   * edit callback with no id, which opens it too.
   */
  public ListContentThunk(int kind, Function1 source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        source.invoke(null);
        return Unit.INSTANCE;
      default:
        source.invoke(null);
        return Unit.INSTANCE;
    }
  }
}
