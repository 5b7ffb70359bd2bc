/*
 * Stores every argument of ApproveActivityKt.ApprovePage plus two changed-flag words, so Compose
 * can call the page again when its scope must recompose. invoke sets the lowest bit of the first
 * stored word through updateChangedFlags and passes the second word through updateChangedFlags
 * unchanged. It then returns Unit.
 */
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
   public final long secondsLeft;
   public final float fraction;
   public final List items;
   public final String moreCaption;
   public final String confirmLabel;
   public final String cancelLabel;
   public final boolean busy;
   public final kotlin.jvm.functions.Function1 onSelect;
   public final kotlin.jvm.functions.Function0 onAllow;
   public final kotlin.jvm.functions.Function0 onDeny;
   /**
    * The two flag words go back to ApprovePage in this order, after the composer. Only changed
    * gets its low bit set before reuse.
    */
   public final int changed;
   public final int changed1;

   /**
    * Each argument is stored as given, with no checks or copies, so items keeps the caller's list
    * reference.
    */
   public ApproveContentCall(String label, String detail, long secondsLeft, float fraction, List items, String moreCaption, String confirmLabel, String cancelLabel, boolean busy, kotlin.jvm.functions.Function1 onSelect,
         kotlin.jvm.functions.Function0 onAllow, kotlin.jvm.functions.Function0 onDeny, int changed, int changed1) {
      this.label = label;
      this.detail = detail;
      this.secondsLeft = secondsLeft;
      this.fraction = fraction;
      this.items = items;
      this.moreCaption = moreCaption;
      this.confirmLabel = confirmLabel;
      this.cancelLabel = cancelLabel;
      this.busy = busy;
      this.onSelect = onSelect;
      this.onAllow = onAllow;
      this.onDeny = onDeny;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int intValue = (Integer) changedArg;
      // The flags come from the stored fields, not from the value Compose passes in.
      int changed = this.changed;
      int changed1 = this.changed1;
      // The order must match ApprovePage exactly.
      // Three Strings and two no-argument callbacks sit side by side, so a swap would still compile.
      ApproveActivityKt.ApprovePage(label, detail, secondsLeft, fraction, items, moreCaption, confirmLabel, cancelLabel, busy, onSelect, onAllow, onDeny, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
      // Function2 must return an Object, so Unit stands for the empty result.
      return kotlin.Unit.INSTANCE;
   }
}
