package fun.harshit.keelvault;

/**
 * No-argument callback into {@link ApproveActivity}, selected by {@code which}.
 */
public final class ApproveActivityCallback implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final ApproveActivity activity;

   public ApproveActivityCallback(ApproveActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Only 0 denies. Any other value only finishes (the closed request's Close), so new cases
      // must go above default.
      switch (which) {
         case 0:
            activity.deny();
            return kotlin.Unit.INSTANCE;
         default:
            activity.finish();
            return kotlin.Unit.INSTANCE;
      }
   }
}
