package fun.harshit.keelvault.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument UI callback wrapping another callback; {@code kind} selects the target. */
public final class UiWrapperThunk implements Function0 {
  public final int kind;
  public final Function0 source;

  public UiWrapperThunk(Function0 source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // Each kind is a lambda that only runs the callback it wraps (a back press, a done or a click).
    switch (kind) {
      case 0:
        source.invoke();
        return Unit.INSTANCE;
      case 1:
        source.invoke();
        return Unit.INSTANCE;
      case 2:
        source.invoke();
        return Unit.INSTANCE;
      case 3:
        source.invoke();
        return Unit.INSTANCE;
      default:
        source.invoke();
        return Unit.INSTANCE;
    }
  }
}
