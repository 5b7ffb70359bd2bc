/*
 * Stores the arguments of either a Chip call or a Dialog call and repeats that call through
 * SurfaceChipsKt when invoked with a Composer. The kind field is fixed by whichever constructor
 * ran and picks the branch. The shared untyped fields are cast back to the types that constructor
 * stored, so what each field means depends on kind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for the chip (kind 0) and the dialog (kind 1) composables. */
public final class ComposeWrapper implements Function2 {
  public final int kind;
  public final String text;
  public final Function0 onClick;
  /**
   * Holds the Modifier for kind 0 and the confirm Function0 for kind 1. Likewise, tag, wildcard
   * and content change meaning with kind, so the casts in invoke only hold for the matching
   * constructor.
   */
  public final Object label;
  public final Object tag;
  public final String description;
  public final boolean extra;
  public final String wildcard;
  public final Object content;
  public final int flags;

  public ComposeWrapper(String text, Function0 onClick, Modifier modifier, ChipVariant variant,
      String description, boolean selected, String filterValue, ImageVector leadingIcon, int flags) {
    this.kind = 0;
    this.text = text;
    this.onClick = onClick;
    this.description = description;
    this.label = modifier;
    this.tag = variant;
    this.extra = selected;
    this.wildcard = filterValue;
    this.content = leadingIcon;
    this.flags = flags;
  }

  /**
   * In the dialog form, title goes in text, onDismiss in onClick, confirmLabel in wildcard and
   * dismissLabel in tag, which are the slots the default branch reads them back from.
   */
  public ComposeWrapper(String title, Function0 onDismiss, String description, Function0 onConfirm,
      String confirmLabel, String dismissLabel, boolean destructive, Function2 content, int flags) {
    this.kind = 1;
    this.text = title;
    this.onClick = onDismiss;
    this.description = description;
    this.label = onConfirm;
    this.tag = dismissLabel;
    this.extra = destructive;
    this.wildcard = confirmLabel;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SurfaceChipsKt.Chip(
            text,
            onClick,
            (Modifier) label,
            (ChipVariant) tag,
            description,
            extra,
            wildcard,
            (ImageVector) content,
            composer,
            changed);
        return Unit.INSTANCE;
      // Any kind other than 0 lands here, which is the dialog call. Both branches OR bit 0 into
      // flags before updateChangedFlags, so for example 2 becomes 3.
      default:
        Composer composer2 = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SurfaceChipsKt.Dialog(
            text,
            onClick,
            description,
            (Function0) label,
            wildcard,
            (String) tag,
            extra,
            (Function2) content,
            composer2,
            changed2);
        return Unit.INSTANCE;
    }
  }
}
