package app.editplan;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Puts the id of every plan of source into ids, as the event system's item ids. */
public final class PlanIdCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List source;
    public final List<String> ids;

    public PlanIdCollector(List source, List<String> ids, Continuation<? super PlanIdCollector> continuation) {
        super(2, (Continuation) continuation);
        this.source = source;
        this.ids = ids;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlanIdCollector(this.source, this.ids, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlanIdCollector) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (Object item : this.source) {
            this.ids.add(String.valueOf(((Plan) item).getId()));
        }
        return Unit.INSTANCE;
    }
}
