package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.compose.ui.focus.FocusManager;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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
public final class SystemBarAction implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The types of a and b depend on kind. Kind 0 takes a Function1 and a FocusManager, kind 1 takes a
   * View and the ThemeSpec, and kinds 2 to 6 take the types each lookup casts to.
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
        ((Function1) first).invoke("");
        FocusManager handle = (FocusManager) second;
        handle.clearFocus(false);
        return Unit.INSTANCE;
      case 1:
        // only a view whose context is an Activity has a window here
        View view = (View) first;
        Context ctx = view.getContext();
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
          // Both calls below receive the same negated isDark.
          WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
          ThemeSpec style = (ThemeSpec) second;
          // light bar icons unless the style is dark
          controller.setAppearanceLightStatusBars(!style.isDark);
          controller.setAppearanceLightNavigationBars(!style.isDark);
        }
        return Unit.INSTANCE;
      case 2:
        // Kinds 2 and 4 take the name first; kinds 3, 5 and 6 take the name second. Kinds 2 to 4
        // give the serializer's descriptor.
        return ((SealedClassSerializer) second).getDescriptor();
      case 3:
        return ((EnumSerializer) first).getDescriptor();
      case 4:
        return ((ObjectSerializer) second).getDescriptor();
      case 5:
        return JsonNamesMapKt.deserializationNamesMap((Json) second, (SerialDescriptor) first);
      // Every kind above 5 ends here: the JSON name of each element under the naming strategy.
      default:
        SerialDescriptor descriptor = (SerialDescriptor) first;
        String[] names = new String[descriptor.getElementsCount()];
        for (int i = 0; i < names.length; i++) {
          names[i] = ((JsonNamingStrategy) second).serialNameForJson(descriptor, i, descriptor.getElementName(i));
        }
        return names;
    }
  }
}
