/*
 * Coroutine body that shows an overlay for a URL. It captures an OverlayWindow and a URL string,
 * and invoke casts its first argument to a CoroutineScope. create copies both captured values into
 * a new instance bound to the given continuation. invokeSuspend then calls showPackageOverlay with
 * the URL and returns Unit without suspending.
 */
package app.blocker5;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.blocker3.OverlayWindow;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.example.focs.feature_focs.data.service.blocker_service.time_rules_block.TimeRulesBlocker$timeRulesOptionsBrowserBlocker$2", f = "TimeRulesBlocker.kt", l = {}, m = "invokeSuspend")
public final class TimeRulesBrowserBlockerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the OverlayWindow whose showPackageOverlay runs in invokeSuspend.
    public final OverlayWindow timeRulesRepository;
    public final String url;

    public TimeRulesBrowserBlockerAction(OverlayWindow overlayWindow, String url, Continuation<? super TimeRulesBrowserBlockerAction> continuation) {
        super(2, (Continuation) continuation);
        this.timeRulesRepository = overlayWindow;
        this.url = url;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Any argument other than a CoroutineScope throws ClassCastException here, and create does
        // not keep the scope.
        return ((TimeRulesBrowserBlockerAction) (Object) create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TimeRulesBrowserBlockerAction(this.timeRulesRepository, this.url, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the overlay is shown only on success.
        ResultKt.throwOnFailure(result);
        this.timeRulesRepository.showPackageOverlay(this.url);
        return Unit.INSTANCE;
    }
}
