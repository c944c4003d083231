/*
 * Runs SQLite's VACUUM on the note database as a one-shot coroutine body. It gets the writable
 * database from the database's open helper and executes the statement synchronously. The
 * dispatcher thread is blocked until the rebuild finishes, and the body then completes with Unit.
 */
package app.notes.db;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase$vacuumDatabase$2", f = "NoteDatabase.kt", l = {}, m = "invokeSuspend")
public final class VacuumDatabaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Database whose open helper supplies the connection; create passes it to every new instance.
    public final NoteDatabase this$0;

    public VacuumDatabaseJob(NoteDatabase noteDatabase, Continuation<? super VacuumDatabaseJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = noteDatabase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VacuumDatabaseJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VacuumDatabaseJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getWritableDatabase opens the database if it is not already open. SQLite rejects VACUUM
        // inside an open transaction, so this must not run from within one.
        this.this$0.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        return Unit.INSTANCE;
    }
}
