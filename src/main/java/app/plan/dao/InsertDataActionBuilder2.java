package app.plan.dao;

import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs VACUUM on the plan database with no suspension point, on the dispatcher the caller gives.
 */
public final class InsertDataActionBuilder2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanDataBase database;

    public InsertDataActionBuilder2(PlanDataBase database, Continuation<? super InsertDataActionBuilder2> continuation) {
        super(2, (Continuation) continuation);
        this.database = database;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertDataActionBuilder2(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertDataActionBuilder2) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        return Unit.INSTANCE;
    }
}
