package fun.harshit.keelvault.ui;

import app.ui.AppThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import java.util.List;

/** Composable content lambda taking a composer and change flags; {@code kind} selects the content. */
public final class VaultContentComposable implements Function2 {
  public final Object owner;
  public final Object title;
  public final Object content;
  public final boolean enabled;
  public final int changed;
  public final int changedOther;
  public final int kind;

  /**
   * Meant for kinds 0 and 1. With kind 2, the default branch would cast the String title to
   * Function1 and throw.
   */
  public VaultContentComposable(FragmentActivity owner, String title, boolean enabled, Function0 content, int changed, int changedOther, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.title = title;
    this.enabled = enabled;
    this.content = content;
    this.changed = changed;
    this.changedOther = changedOther;
  }

  /**
   * Always kind 2. The list, lambda and modifier go into owner, title and content, fields named
   * for the other constructor's values.
   */
  public VaultContentComposable(List owner, int changed, Function1 title, Modifier content, boolean enabled, int changedOther) {
    this.kind = 2;
    this.owner = owner;
    this.changed = changed;
    this.title = title;
    this.content = content;
    this.enabled = enabled;
    this.changedOther = changedOther;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    Composer composer = (Composer) composerArg;
    Integer flags = (Integer) changedArg;
    switch (kind) {
      // SessionScreen's restart, from its early return (0) or its end (1); enabled has no part in
      // it.
      case 0:
        {
          // Unboxing throws NullPointerException if the flag argument is null.
          int flagValue = flags;
          int changed = this.changed;
          int changedOther = this.changedOther;
          VaultUiKt.SessionScreen((FragmentActivity) owner, (String) title, (Function0) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
          return Unit.INSTANCE;
        }
      case 1:
        {
          int flagValue = flags;
          int changed = this.changed;
          int changedOther = this.changedOther;
          VaultUiKt.SessionScreen((FragmentActivity) owner, (String) title, (Function0) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
          return Unit.INSTANCE;
        }
      // The segmented control's restart: changed is its selected index; enabled has no part in it.
      default:
        {
          // Only null-checks the flag argument. This branch ignores its value and derives flags
          // from changedOther.
          flags.getClass();
          // Bit 0 is always set first, e.g. changedOther 6 becomes 7 and 7 stays 7.
          int nextChanged = RecomposeScopeImplKt.updateChangedFlags(changedOther | 1);
          Modifier content = (Modifier) this.content;
          boolean enabled = this.enabled;
          AppThemeKt.SegmentedControl((ArrayList) owner, changed, (Function1) title, content, composer, nextChanged);
          return Unit.INSTANCE;
        }
    }
  }
}
