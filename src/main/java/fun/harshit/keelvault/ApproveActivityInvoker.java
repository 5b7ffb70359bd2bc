package fun.harshit.keelvault;

import O.n_2;

import c2.e_2;

/**
 * Recomposition entry into {@link ApproveActivity}, selected by {@code which}.
 */
public final class ApproveActivityInvoker implements e_2 {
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
      n_2 composer = (n_2) composerArg;
      // The changed flags arrive boxed, and unboxing throws if they are null.
      int intValue = (Integer) changedArg;
      // 0 restarts the screen and any other value restarts the content. Both get the same stored
      // code.
      switch (which) {
         case 0:
            return ApproveActivity.restartScreen(activity, code, composer, intValue);
         default:
            return ApproveActivity.restartContent(activity, code, composer, intValue);
      }
   }
}
