/*
 * Coroutine body that sends one RemoveItemAll event to the view model each time it runs, without
 * suspending.
 */
package app.blocker.ui;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixScreenKt$LanreLixScreen$2$1", f = "LanreLixScreen.kt", l = {}, m = "invokeSuspend")
public final class LanreLixScreenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventSystemViewModel viewModel;

    public LanreLixScreenContinuation(EventSystemViewModel viewModel, Continuation<? super LanreLixScreenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create wraps the same view model in a new instance for each launch, so the event always
        // goes to the model captured at construction.
        return (Continuation<Unit>) (Continuation) new LanreLixScreenContinuation(viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // invoke is how the coroutine machinery starts the body: it creates a fresh instance for
        // the given scope and continuation, then runs invokeSuspend with Unit.
        return ((LanreLixScreenContinuation) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, throwOnFailure rethrows it and no event is
        // sent.
        ResultKt.throwOnFailure(obj);
        viewModel.onEvent(FocsEvent.RemoveItemAll.instance);
        return Unit.INSTANCE;
    }
}
