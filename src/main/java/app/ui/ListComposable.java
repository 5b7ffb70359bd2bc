/*
 * Stores a composable's arguments in shared fields and repeats the call with a given Composer,
 * with kind choosing the branch. The first constructor takes kind from its last argument and fills
 * the chip-shaped fields. The second constructor fixes kind at 3 and puts the list, the filter and
 * the callbacks into the same untyped fields. invoke casts each field back to the type its branch
 * expects, so the constructor and kind must agree.
 */
package app.ui;

import kotlin.Unit;
import fun.harshit.keelvault.ui.ListFilter;
import fun.harshit.keelvault.ui.VaultUiKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition lambda: kind 0 recomposes ActionChip, kinds 1 and 2 the chip, kind 3 the vault
 * list content.
 */
public final class ListComposable implements Function2 {
  public final int kind;
  public final String text;
  public final boolean enabled;
  public final Function0 onClick;
  public final Object extra;
  public final Object payload;
  public final Object trailing;
  public final boolean selected;
  public final Object filter;
  public final int flags;

  /**
   * variant becomes kind with no check, and values 0, 1 and 2 pick the chip branches. description
   * is stored in payload, callback (a Color) in trailing and appearance in filter, so any other
   * kind would have these values cast to ListContent's types.
   */
  public ListComposable(String text, boolean stableSticky, Function0 tag, Modifier style,
      String description, Color callback, boolean stableSticky2, String appearance, int flags,
      int variant) {
    this.kind = variant;
    this.text = text;
    this.enabled = stableSticky;
    this.onClick = tag;
    this.extra = style;
    this.payload = description;
    this.trailing = callback;
    this.selected = stableSticky2;
    this.filter = appearance;
    this.flags = flags;
  }

  /**
   * kind is fixed at 3, so invoke takes the default branch. items goes in payload, content in
   * filter, callback in extra and end in trailing, which are the slots ListContent reads them
   * from.
   */
  public ListComposable(List items, ListFilter content, boolean enabled, String style,
      boolean description, Function1 callback, Function0 tag, Function0 end, int flags) {
    this.kind = 3;
    this.payload = items;
    this.filter = content;
    this.enabled = enabled;
    this.text = style;
    this.selected = description;
    this.extra = callback;
    this.onClick = tag;
    this.trailing = end;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object a1, Object a2) {
    switch (kind) {
      case 0:
        Composer composer = (Composer) a1;
        ((Integer) a2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SurfaceChipsKt.ActionChip(
            text,
            enabled,
            onClick,
            (Modifier) extra,
            (String) payload,
            (Color) trailing,
            selected,
            (String) filter,
            composer,
            changed);
        return Unit.INSTANCE;
      case 1:
        Composer c = (Composer) a1;
        ((Integer) a2).intValue();
        int cm = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppThemeKt.chip(
            text,
            enabled,
            onClick,
            (Modifier) extra,
            (String) payload,
            (Color) trailing,
            selected,
            (String) filter,
            c,
            cm);
        return Unit.INSTANCE;
      // Kind 2 repeats kind 1 exactly, calling chip with the same fields in the same order.
      case 2:
        Composer oc = (Composer) a1;
        ((Integer) a2).intValue();
        int ocm = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppThemeKt.chip(
            text, enabled, onClick, (Modifier) extra, (String) payload, (Color) trailing,
            selected, (String) filter, oc, ocm);
        return Unit.INSTANCE;
      // Kind 3 and any value outside 0 to 2 come here. Bit 0 is ORed into flags before
      // updateChangedFlags, so for example 0 becomes 1.
      default:
        Composer composer2 = (Composer) a1;
        ((Integer) a2).intValue();
        VaultUiKt.ListContent(
            (List) payload,
            (ListFilter) filter,
            enabled,
            text,
            selected,
            (Function1) extra,
            onClick,
            (Function0) trailing,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
  }
}
