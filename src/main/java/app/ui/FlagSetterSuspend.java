/*
 * Coroutine body that flips a MutableState flag to true. create copies the captured state into a
 * fresh instance for each continuation, and invoke runs that copy at once.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that sets the given state to true.
 */
public final class FlagSetterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState flag;

   public FlagSetterSuspend(MutableState flag, Continuation completion) {
      super(2, completion);
      this.flag = flag;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FlagSetterSuspend(this.flag, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A new instance per call keeps each coroutine's state apart from this template object; the
      // body never suspends, so Unit is returned directly.
      FlagSetterSuspend lambda = (FlagSetterSuspend)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resumed result carries a failure, its exception is rethrown here before the flag is
      // set.
      ResultKt.throwOnFailure(result);
      this.flag.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
