/*
 * Keeps the arguments of one OptionRow call in untyped fields and repeats that call with a
 * supplied Composer. Before calling SettingsUiKt.OptionRow, it casts first to String, second to
 * List, third to String and holder to Function1, so the constructor must receive values of those
 * types.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;
import fun.harshit.keelvault.ui.SettingsUiKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for the settings option row. */
public final class SettingsComposable implements Function2 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Function holder;
  public final int flags;

  /**
   * holder is the row's Function1 and third its selected key.
   */
  public SettingsComposable(Object a, Object b, Object selected, Function holder, int flags, int kind) {
    this.kind = kind;
    this.first = a;
    this.second = b;
    this.third = selected;
    this.holder = holder;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    // The switch has only a default branch, so every kind value the constructor received leads to
    // the same OptionRow call.
    switch (kind) {
      default:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).intValue();
          Function1 displayLabel = (Function1) holder;
          int flags2 = flags;
          // Bit 0 is ORed into the stored flags, so for example 2 becomes 3, and the result goes
          // through updateChangedFlags as the changed argument.
          SettingsUiKt.OptionRow(
              (String) first,
              (List) second,
              (String) third,
              displayLabel,
              composer,
              RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
          return Unit.INSTANCE;
        }
    }
  }
}
