/*
 * One-shot coroutine body for the market view: when run, it checks whether the market state
 * reports a completed purchase and, if so, tells the view model to change the view to completed.
 * create copies the captured state and view model into a new instance, invoke builds one and runs
 * its body at once, and the body never suspends.
 */
package app.ui3;

import androidx.compose.runtime.State;

import app.billing.FCoinMarketEvent;
import app.billing.FCoinMarketState;
import app.billing.FCoinMarketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketViewKt$FCoinMarketView$1$1", f = "FCoinMarketView.kt", l = {}, m = "invokeSuspend")
public final class FCoinMarketViewEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<FCoinMarketState> state;
    public final FCoinMarketViewModel eventSink;

    public FCoinMarketViewEffect(State<FCoinMarketState> state, FCoinMarketViewModel fCoinMarketViewModel, Continuation<? super FCoinMarketViewEffect> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.eventSink = fCoinMarketViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FCoinMarketViewEffect(state, eventSink, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation. A fresh
        // instance runs each time, so nothing carries over between calls.
        return ((FCoinMarketViewEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        // The state is read once, when the body runs, so a later change to buyCompleted does not
        // re-run it.
        if (state.getValue().getBuyCompleted()) {
            FCoinMarketEvent fCoinMarketEventChangeView = new FCoinMarketEvent.ChangeView("completed");
            eventSink.handleEvent(fCoinMarketEventChangeView);
        }
        return Unit.INSTANCE;
    }
}
