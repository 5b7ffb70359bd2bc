package app.ui;

/**
 * Suspend lambda that sets the given state to true.
 */
public final class FlagSetterSuspend extends V1.j_2 implements c2.e_2 {
   public final O.k0_2 flag;

   public FlagSetterSuspend(O.k0_2 flag, T1.d_2 completion) {
      super(2, completion);
      this.flag = flag;
   }

   @Override
   public final T1.d_2 create(Object value, T1.d_2 completion) {
      return new FlagSetterSuspend(this.flag, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs on a fresh copy; invokeSuspend has no suspension point, so the flag is set before
      // invoke returns.
      FlagSetterSuspend lambda = (FlagSetterSuspend)this.create((n2.u_2)scope, (T1.d_2)continuation);
      P1.G_2 unit = P1.G_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      U1.a_2 suspended = U1.a_2.COROUTINE_SUSPENDED;
      e2.a_2.R(result);
      // Only ever sets true; nothing here resets it.
      this.flag.setValue(Boolean.TRUE);
      return P1.G_2.a;
   }
}
