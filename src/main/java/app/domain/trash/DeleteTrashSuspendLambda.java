/*
 * Two-argument suspend lambda whose body only checks the resume value for failure and returns
 * Unit; its first argument is read as a number and then ignored.
 */
package app.domain.trash;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.trash.delete_trash.DeleteTrashUseCase$invoke$2",
   f = "DeleteTrashUseCase.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteTrashSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Arity 2; the value argument is dropped because the body never uses it.
      return (Continuation)(new DeleteTrashSuspendLambda(2, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // value must be a Number or the cast throws ClassCastException; its int is boxed for create
      // and then ignored.
      return ((DeleteTrashSuspendLambda)(Object)this.create(((Number)value).intValue(), (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   // Always throws; not meant to be called.
   public DeleteTrashSuspendLambda() {
      super(0);
      throw null;
   }

   public DeleteTrashSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
