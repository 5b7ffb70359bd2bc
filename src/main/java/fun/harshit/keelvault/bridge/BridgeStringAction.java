package fun.harshit.keelvault.bridge;

/**
 * Text callback into {@link BridgeActivity}, selected by {@code which}.
 */
public final class BridgeStringAction implements kotlin.jvm.functions.Function1 {
   public final int which;
   public final BridgeActivity activity;

   public BridgeStringAction(BridgeActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object text) {
      // The text is the gate's or the save's error message. 0 and 1 cancel a refused login or
      // session gate, any other value a failed session save.
      switch (which) {
         case 0:
            activity.cancel("auth");
            return kotlin.Unit.INSTANCE;
         case 1:
            activity.cancel("auth");
            return kotlin.Unit.INSTANCE;
         default:
            activity.cancel("save");
            return kotlin.Unit.INSTANCE;
      }
   }
}
