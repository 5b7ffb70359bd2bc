/*
 * Holds the modifier, text, description, spacing, content lambda and two flag words from a
 * LabeledCard call, and calls AppThemeKt.LabeledCard again with them and a supplied Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for LabeledCard. */
public final class TextComposable implements Function2 {
  public final Modifier modifier;
  public final String text;
  public final String description;
  public final float spacing;
  public final Function2 content;
  public final int flags;
  public final int mask;

  public TextComposable(Modifier modifier, String text, String description, float spacing,
      Function2 content, int flags, int mask) {
    this.modifier = modifier;
    this.text = text;
    this.description = description;
    this.spacing = spacing;
    this.content = content;
    this.flags = flags;
    this.mask = mask;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Only flags gets bit 0 added before updateChangedFlags, so for example 6 becomes 7. mask is
    // passed unchanged as the last argument.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppThemeKt.LabeledCard(modifier, text, description, spacing, content, composer, changed, mask);
    return Unit.INSTANCE;
  }
}
