/*
 * A two-argument suspend block whose body only rethrows a failed result and otherwise completes
 * with Unit. invoke converts its first argument to an int and boxes it again. It hands that to
 * create for a fresh instance, then runs the body immediately without suspending.
 */
package app.trash.usecase;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.trash.update_trash.UpdateTrashUseCase$invoke$2",
   f = "UpdateTrashUseCase.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateTrashInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public UpdateTrashInvokeLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new UpdateTrashInvokeLambda(2, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The argument must be a Number: 7L or 7.9 both become 7. Any other type throws
      // ClassCastException, and null throws NullPointerException.
      var number = ((Number) value).intValue();
      var continuation = (Continuation) completion;
      return ((UpdateTrashInvokeLambda) (Object) create(Integer.valueOf(number), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Placeholder constructor; always fails when called.
   public UpdateTrashInvokeLambda() {
      super(0);
      // In Java, throw null raises a NullPointerException, so no instance is ever produced through
      // this path.
      throw null;
   }
}
