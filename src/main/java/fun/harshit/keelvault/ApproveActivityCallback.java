package fun.harshit.keelvault;

/**
 * No-argument callback into {@link ApproveActivity}, selected by {@code which}.
 */
public final class ApproveActivityCallback implements c2.a_2 {
   public final int which;
   public final ApproveActivity activity;

   public ApproveActivityCallback(ApproveActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Only 0 denies. Any other value approves and finishes, so new cases must go above default.
      switch (which) {
         case 0:
            return ApproveActivity.denyAndFinish(activity);
         default:
            return ApproveActivity.approveAndFinish(activity);
      }
   }
}
