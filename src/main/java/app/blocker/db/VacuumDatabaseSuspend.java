/*
 * Coroutine body that runs SQL VACUUM on the writable database of a BlockerDatabase. It is a
 * suspend lambda of arity two. invoke builds a fresh copy through create, bound to the given
 * continuation, then runs invokeSuspend. invokeSuspend does the work synchronously, never suspends
 * and finishes with Unit.
 */
package app.blocker.db;

import com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase$vacuumDatabase$2", f = "BlockerDatabase.kt", l = {}, m = "invokeSuspend")
public final class VacuumDatabaseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlockerDatabase database;

    public VacuumDatabaseSuspend(BlockerDatabase blockerDatabase, Continuation<? super VacuumDatabaseSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.database = blockerDatabase;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance, so the database reference is the only state carried from
        // the original.
        return (Continuation<Unit>) (Continuation) new VacuumDatabaseSuspend(this.database, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VacuumDatabaseSuspend) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any SQL runs.
        ResultKt.throwOnFailure(obj);
        // SQLite refuses VACUUM inside an open transaction, so this must be reached outside one.
        this.database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        return Unit.INSTANCE;
    }
}
