package fun.harshit.keelvault;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry into {@link ApproveActivity}, selected by {@code which}.
 */
public final class ApproveActivityInvoker implements Function2 {
   public final int which;
   public final ApproveActivity activity;
   public final int changed;

   public ApproveActivityInvoker(ApproveActivity activity, int changed, int which) {
      this.which = which;
      this.activity = activity;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The changed flags arrive boxed, and unboxing throws if they are null.
      int changedValue = (Integer) changedArg;
      // Both restart Screen, from its early return (0) or its end (any other value), with the same
      // stored flags.
      switch (which) {
         case 0:
            activity.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
         default:
            activity.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
      }
   }
}
