/*
 * A one-argument suspend block whose body only rethrows a failed result and otherwise returns
 * Unit. Its arity is 1 because its only parameter is the Continuation. invoke casts its argument
 * to Continuation, obtains a fresh instance from create and runs the body at once.
 */
package app.trash.usecase;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.trash.update_trash.UpdateTrashUseCase$invoke$3",
   f = "UpdateTrashUseCase.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateTrashInvokeLambdaSingle extends SuspendLambda implements Function1<Object, Object> {
   public UpdateTrashInvokeLambdaSingle(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown here instead of being returned.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new UpdateTrashInvokeLambdaSingle(1, completion));
   }

   @Override
   public final Object invoke(Object completion) {
      var continuation = (Continuation) completion;
      return ((UpdateTrashInvokeLambdaSingle) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Placeholder constructor; always fails when called.
   public UpdateTrashInvokeLambdaSingle() {
      super(0);
      // In Java, throw null raises NullPointerException, so construction never completes.
      throw null;
   }
}
