package app.screens;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Puts every screen item of source, a plan by its id and any other item as it is given, into ids. */
public class ScreenItemCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List source;
    public final List<String> ids;

    public ScreenItemCollector(List source, List<String> ids, Continuation<? super ScreenItemCollector> continuation) {
        super(2, (Continuation) continuation);
        this.source = source;
        this.ids = ids;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenItemCollector(this.source, this.ids, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenItemCollector) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (Object item : this.source) {
            this.ids.add(String.valueOf(item instanceof Plan ? ((Plan) item).getId() : item));
        }
        return Unit.INSTANCE;
    }
}
