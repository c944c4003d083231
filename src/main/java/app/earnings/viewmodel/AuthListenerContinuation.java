/*
 * Coroutine body that reacts to a login-state value for the earnings screen. When loggedIn is
 * true, it starts getUserCoroutine in the view model's scope on the IO dispatcher and returns
 * without waiting for it. When false, it replaces the user in uiState with null and copies every
 * other field back unchanged. create builds a fresh instance with the same captured flag and view
 * model. invoke runs that fresh instance from its start with Unit.
 */
package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Both captured fields are final, so each launch of this lambda sees the login state and view
 * model it was built with.
 */
public final class AuthListenerContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean loggedIn;
    public final EarningsCenterViewModel viewModel;

    public AuthListenerContinuation(boolean z, EarningsCenterViewModel earningsCenterViewModel,
                                    kotlin.coroutines.Continuation<? super AuthListenerContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loggedIn = z;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new AuthListenerContinuation(this.loggedIn, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthListenerContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the value this body resumed with is a failure. On the first run invoke passes
        // Unit, so nothing is thrown.
        kotlin.ResultKt.throwOnFailure(obj);
        EarningsCenterViewModel viewModel = this.viewModel;
        if (this.loggedIn) {
            kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            kotlinx.coroutines.scheduling.DefaultScheduler unused = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;
            // launch returns at once and the user load runs later on the IO pool. uiState has
            // therefore not been touched by it when this body returns Unit.
            BuildersKt.launch(scope, kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> GetUserCoroutineKt.getUserCoroutine(viewModel, c));
        } else {
            final MutableState uiState = viewModel.uiState;
            final EarningsCenterState plansUiState = (EarningsCenterState) uiState.getValue();
            // copy takes all fourteen state fields in a fixed order. Only the first, the user, is
            // changed here, to null. If copy's parameter order changes, this argument list must
            // change with it.
            uiState.setValue(plansUiState.copy(null, plansUiState.getRules(), plansUiState.getPaymentRequests(), plansUiState.getBtcPrice(), plansUiState.isLoading(), plansUiState.isLoadingPage(), plansUiState.isEmpty(), plansUiState.getError(), plansUiState.getSuccess(), plansUiState.getNetworkStatus(), plansUiState.getPaymentRequestDialogSignal(), plansUiState.getVerificationCompleted(), plansUiState.getVerificationCompletedStatus(), plansUiState.getSubscriptionDetails()));
        }
        return Unit.INSTANCE;

    }
}
