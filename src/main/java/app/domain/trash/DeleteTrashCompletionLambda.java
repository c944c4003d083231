/*
 * One-argument suspend lambda whose body only checks the resume value for failure and then returns
 * Unit.
 */
package app.domain.trash;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.trash.delete_trash.DeleteTrashUseCase$invoke$3",
   f = "DeleteTrashUseCase.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteTrashCompletionLambda extends SuspendLambda implements Function1<Object, Object> {
   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      // No state is captured, so a new instance with arity 1 bound to the given completion is all
      // a run needs.
      return (Continuation)(new DeleteTrashCompletionLambda(1, completion));
   }

   @Override
   public final Object invoke(Object completion) {
      // Builds a fresh instance and runs it at once, resuming with Unit.
      return ((DeleteTrashCompletionLambda)(Object)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Throws the stored exception if the resume value is a failure; otherwise there is nothing
      // to do.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   // Always throws; not meant to be called.
   public DeleteTrashCompletionLambda() {
      super(0);
      throw null;
   }

   public DeleteTrashCompletionLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
