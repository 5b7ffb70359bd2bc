package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.compose.ui.focus.b_2;
import androidx.fragment.app.l_2;
import core.UnitResult;
import function.ClickAction;
import function.ClickLambda;
import insets.WindowInsetsApi30;
import insets.WindowInsetsLegacy;
import insets.WindowViewHolder;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/**
 * Actions by kind: 0 clears the text and moves focus, 1 sets the system bar icon appearance,
 * 2 to 6 are serializer lookups.
 */
public final class SystemBarAction implements ClickAction {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The types of a and b depend on kind. Kind 0 takes a ClickLambda and a b_2, kind 1 takes a View
   * and a SystemBarStyle, and kinds 2 to 6 take the types each lookup casts to.
   */
  public SystemBarAction(int kind, Object a, Object b) {
    this.kind = kind;
    this.first = a;
    this.second = b;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        ((ClickLambda) first).invoke("");
        b_2 handle = (b_2) second;
        handle.a(8, false, true);
        return UnitResult.INSTANCE;
      case 1:
        // only a view whose context is an Activity has a window here
        View view = (View) first;
        Context ctx = view.getContext();
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
          if (Build.VERSION.SDK_INT >= 30) new WindowViewHolder(view).hostView = view;
          // API 30 and later use WindowInsetsApi30, older versions WindowInsetsLegacy. Both calls
          // below receive the same negated isDark.
          l_2 controller =
              Build.VERSION.SDK_INT >= 30
                  ? new WindowInsetsApi30(window)
                  : new WindowInsetsLegacy(window);
          SystemBarStyle style = (SystemBarStyle) second;
          // light bar icons unless the style is dark
          controller.p0(!style.isDark);
          controller.o0(!style.isDark);
        }
        return UnitResult.INSTANCE;
      case 2:
        // Kinds 2 and 4 take the name first; kinds 3, 5 and 6 take the name second.
        return SealedClassSerializer.c((String) first, (SealedClassSerializer) second);
      case 3:
        return EnumSerializer.a((EnumSerializer) first, (String) second);
      case 4:
        return ObjectSerializer.b((String) first, (ObjectSerializer) second);
      case 5:
        return JsonNamesMapKt.a((SerialDescriptor) first, (Json) second);
      // Every kind above 5 ends here.
      default:
        return JsonNamesMapKt.b((SerialDescriptor) first, (JsonNamingStrategy) second);
    }
  }
}
