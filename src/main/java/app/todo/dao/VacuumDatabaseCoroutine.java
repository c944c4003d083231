package app.todo.dao;

import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase$vacuumDatabase$2", f = "ToDoListDataBase.kt", l = {}, m = "invokeSuspend")
public final class VacuumDatabaseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ToDoListDataBase database;

    public VacuumDatabaseCoroutine(ToDoListDataBase database, Continuation<? super VacuumDatabaseCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.database = database;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each start needs its own instance because a suspend lambda keeps per-run state; only the
        // database reference is carried over.
        return (Continuation<Unit>) (Continuation) new VacuumDatabaseCoroutine(this.database, (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VacuumDatabaseCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the SQL never runs after a
        // failed result.
        ResultKt.throwOnFailure($result);
        // Rebuilds the database file to reclaim unused space.
        this.database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        return Unit.INSTANCE;
    }
}
