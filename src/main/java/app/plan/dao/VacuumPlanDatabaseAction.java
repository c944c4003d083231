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
public final class VacuumPlanDatabaseAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanDataBase database;

    public VacuumPlanDatabaseAction(PlanDataBase database, Continuation<? super VacuumPlanDatabaseAction> continuation) {
        super(2, (Continuation) continuation);
        this.database = database;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VacuumPlanDatabaseAction(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VacuumPlanDatabaseAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        return Unit.INSTANCE;
    }
}
