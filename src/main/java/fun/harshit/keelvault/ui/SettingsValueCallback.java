package fun.harshit.keelvault.ui;

import runtime.MutableBooleanState;

import activity.ActivityResult;

import android.content.Context;

import functions.ClickLambda;

import java.util.List;

/** One-argument settings callback; {@code kind} selects the handler. */
public final class SettingsValueCallback implements ClickLambda {
  public final int kind;
  /**
   * Typed Object because kinds 0 and 1 read these as Context and MutableBooleanState, while other
   * kinds read a ClickLambda and a List.
   */
  public final Object context;
  public final Object state;

  public SettingsValueCallback(int kind, Object context, Object state) {
    this.kind = kind;
    this.context = context;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0:
        {
          // Unboxing throws NullPointerException on a null argument. The Integer unboxing below
          // does the same.
          boolean enabled = (Boolean) p1;
          return SettingsUiKt.setListening((Context) context, (MutableBooleanState) state, enabled);
        }
      case 1:
        {
          ActivityResult result = (ActivityResult) p1;
          return SettingsUiKt.onAutofillResult((Context) context, (MutableBooleanState) state, result);
        }
      default:
        {
          int index = (Integer) p1;
          return SettingsUiKt.selectOption((ClickLambda) context, (List) state, index);
        }
    }
  }
}
