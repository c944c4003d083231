/*
 * Wraps one suspendable block that runs SQLite's VACUUM on the chat database; create makes a copy
 * for a new caller and invoke runs that copy at once, because the body never suspends.
 */
package aichat;

import com.veldelix.focs.feature_focs.data.local.ai_chat.AIChatDataBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.local.ai_chat.AIChatDataBase$vacuumDatabase$2", f = "AIChatDataBase.kt", l = {}, m = "invokeSuspend")
public final class VacuumDatabaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIChatDataBase database;

    public VacuumDatabaseContinuation(AIChatDataBase aIChatDataBase, Continuation<? super VacuumDatabaseContinuation> $completion) {
        super(2, (Continuation) $completion);
        database = aIChatDataBase;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new VacuumDatabaseContinuation(database, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VacuumDatabaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the value this block was resumed with is a failed Result, so
        // VACUUM never runs after an earlier error.
        ResultKt.throwOnFailure(obj);
        // VACUUM needs the writable connection and, under SQLite's rules, cannot run inside an
        // open transaction; any exception from execSQL leaves this block and reaches whoever
        // awaits it.
        database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        return Unit.INSTANCE;
    }
}
