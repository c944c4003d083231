package app.home2;

import app.bottomsheet.AccessController;
import app.home.state.HomeSignal;
import app.home.state.HomeViewModel;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.main.main.views.HomeScreenKt$HomeScreen$1$5$1$1", f = "HomeScreen.kt", l = {}, m = "invokeSuspend")
public final class HomeLoadingResetCoroutine extends SuspendLambda implements Function2 {
    public final AccessController loadingController;
    public final SoftwareKeyboardController onDone;
    public final HomeViewModel eventSink;

    public HomeLoadingResetCoroutine(AccessController loadingController, SoftwareKeyboardController onDone, HomeViewModel eventSink, Continuation<? super HomeLoadingResetCoroutine> completion) {
        super(2, (Continuation) completion);
        this.loadingController = loadingController;
        this.onDone = onDone;
        this.eventSink = eventSink;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        SoftwareKeyboardController onDone = this.onDone;
        HomeViewModel eventSink1 = eventSink;
        return (Continuation<Unit>) (Continuation) new HomeLoadingResetCoroutine(loadingController, onDone, eventSink1, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HomeLoadingResetCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // These are the same steps as the request-off branch of HomeSubscriptionCheck, plus the
        // OpenInsertProjectSignal(false) that branch does not send.
        loadingController.setEnabled(false);
        SoftwareKeyboardController onDone = this.onDone;
        // When onDone is null, only the controller and the signal are updated.
        if (onDone != null) {
            onDone.hide();
        }
        HomeSignal.OpenInsertProjectSignal signal = new HomeSignal.OpenInsertProjectSignal(false);
        eventSink.handleSignal(signal);
        return Unit.INSTANCE;
    }
}
