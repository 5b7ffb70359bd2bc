package fun.harshit.keelvault;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Recomposition entry for the approval page, carrying all of its arguments.
 */
public final class ApproveContentCall implements Function2 {
   public final String label;
   public final String detail;
   public final long daysLeft;
   public final float iconSize;
   public final List items;
   public final String moreCaption;
   public final String confirmLabel;
   public final String cancelLabel;
   public final boolean confirmEnabled;
   public final kotlin.jvm.functions.Function1 onSelect;
   public final kotlin.jvm.functions.Function0 onCancel;
   public final kotlin.jvm.functions.Function0 onConfirm;
   /**
    * These two words are fixed at creation and passed through unchanged on every call. The current
    * flag word comes from changedArg instead.
    */
   public final int changed;
   public final int changed1;

   public ApproveContentCall(String label, String detail, long daysLeft, float iconSize, List items, String moreCaption, String confirmLabel, String cancelLabel, boolean confirmEnabled, kotlin.jvm.functions.Function1 onSelect,
         kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onConfirm, int changed, int changed1) {
      this.label = label;
      this.detail = detail;
      this.daysLeft = daysLeft;
      this.iconSize = iconSize;
      this.items = items;
      this.moreCaption = moreCaption;
      this.confirmLabel = confirmLabel;
      this.cancelLabel = cancelLabel;
      this.confirmEnabled = confirmEnabled;
      this.onSelect = onSelect;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Unboxing throws if the flag word is null.
      int intValue = (Integer) changedArg;
      int changed = this.changed;
      int changed1 = this.changed1;
      // The order must match ApprovePage exactly: onCancel is its onAllow, onConfirm its onDeny.
      // Three Strings and two no-argument callbacks sit side by side, so a swap would still compile.
      ApproveActivityKtKt.ApprovePage(label, detail, daysLeft, iconSize, items, moreCaption, confirmLabel, cancelLabel, confirmEnabled, onSelect, onCancel, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
      return kotlin.Unit.INSTANCE;
   }
}
