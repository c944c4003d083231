/*
 * Runs SQLite's VACUUM on the writable database behind a ProjectDataBase, as a suspend block with
 * no suspension points. invoke builds a fresh instance through create, bound to the same database,
 * and runs its body at once. The statement therefore executes synchronously on whichever thread
 * runs the block.
 */
package app.database.project;

import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase$vacuumDatabase$2",
   f = "ProjectDataBase.kt",
   l = {},
   m = "invokeSuspend"
)
@SuppressWarnings("unchecked")
public final class VacuumDatabaseAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ProjectDataBase database;

   public VacuumDatabaseAction(ProjectDataBase database, Continuation<? super VacuumDatabaseAction> continuation) {
      super(2, (Continuation) continuation);
      this.database = database;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here before any SQL runs.
      ResultKt.throwOnFailure(result);
      // SQLite refuses VACUUM while a transaction is open, so this must not be reached from inside
      // one. Any SQL error propagates as an exception.
      this.database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new VacuumDatabaseAction(this.database, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The cast throws ClassCastException when the first argument is not a CoroutineScope.
      return ((VacuumDatabaseAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
