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
   public final int code;

   public ApproveActivityInvoker(ApproveActivity activity, int code, int which) {
      this.which = which;
      this.activity = activity;
      this.code = code;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int which = this.which;
      Composer composer = (Composer) composerArg;
      // The changed flags arrive boxed, and unboxing throws if they are null.
      int intValue = (Integer) changedArg;
      // Both restart Screen, from its early return (0) or its end (any other value), with the same
      // stored code.
      switch (which) {
         case 0:
            activity.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(code | 1));
            return kotlin.Unit.INSTANCE;
         default:
            activity.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(code | 1));
            return kotlin.Unit.INSTANCE;
      }
   }
}
