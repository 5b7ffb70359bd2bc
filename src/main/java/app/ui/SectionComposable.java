/*
 * Captures the title, modifier, tone, action label, action callback and flags, so that invoke can
 * call AppThemeKt.messageBanner again with them and the supplied Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for messageBanner. */
public final class SectionComposable implements Function2 {
  public final String title;
  public final Modifier modifier;
  public final BannerTone tone;
  public final String actionLabel;
  public final Function0 onAction;
  public final int flags;

  public SectionComposable(String title, Modifier modifier, BannerTone tone,
      String actionLabel, Function0 onAction, int flags) {
    this.title = title;
    this.modifier = modifier;
    this.tone = tone;
    this.actionLabel = actionLabel;
    this.onAction = onAction;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is ORed into the stored flags before updateChangedFlags, so flags 4 becomes 5.
    // messageBanner takes only this one changed word and no extra mask.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppThemeKt.messageBanner(title, modifier, tone, actionLabel, onAction, composer, changed);
    return Unit.INSTANCE;
  }
}
