package app.plans.viewmodel;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.domain.model.user.User;

@DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$getUser$1$1$1",
        f = "PlansViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UserResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<User> result;
    public final PlansViewModel viewModel;

    public UserResultCoroutine(
            Resource<User> resource,
            PlansViewModel plansViewModel,
            Continuation<? super UserResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        result = resource;
        viewModel = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        // Each run gets a new instance with the same result and view model; the scope argument is
        // dropped.
        return (Continuation<Unit>) (Continuation) new UserResultCoroutine(result, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserResultCoroutine) (Object) create(
                (CoroutineScope) obj,
                (Continuation<?>) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlansViewModel plansViewModel = this.viewModel;
        final MutableState uiState = plansViewModel.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always resumes with Unit, so this throws only if the lambda is resumed with a
        // failed Result by some other path.
        ResultKt.throwOnFailure(obj);
        Resource<User> result = this.result;
        // Success writes the user into the state first and launches the jobs after, so those jobs
        // start with the user already in the state.
        if (result instanceof Resource.Success) {
            final PlanState value = (PlanState) uiState.getValue();
            // data is cast without a check and may be null; the limit check below guards for that,
            // but the state update takes the user as it is.
            final User user = (User) result.data;
            uiState.setValue(PlanState.copy(
                    value,
                    user,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    0.0f,
                    0.0f,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    0,
                    0,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    false,
                    null,
                    -2,
                    -1,
                    3
            ));
            // The logged-in user's background jobs run on the same dispatcher
            C2.a_2 scope = androidx.lifecycle.L_2.a(plansViewModel);
            Zi.c_2 defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            Zi.b_2 dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // The rules and verification email jobs are launched in the view model's scope on
            // every Success result, so a repeated success starts them again.
            Ri.h0_2.c(
                    scope,
                    dispatcher,
                    null,
                    new GetRulesCollector(this.viewModel, null),
                    2
            );
            Ri.h0_2.c(
                    androidx.lifecycle.L_2.a(plansViewModel),
                    dispatcher,
                    null,
                    new ListenVerificationEmailCollector(this.viewModel, null),
                    2
            );
            // The limit coroutine runs only for a non-null user that is limited or has a Zenith
            // subscription; every other user skips it.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                Ri.h0_2.c(
                        androidx.lifecycle.L_2.a(plansViewModel),
                        dispatcher,
                        null,
                        new CheckUserLimitCoroutine(this.viewModel, null),
                        2
                );
            }
        } else {
            // Loading leaves the state unchanged; any Resource that is not Success, Error or
            // Loading throws ri.m.
            if (!(result instanceof Resource.Error)) {
                if (!(result instanceof Resource.Loading)) {
                    throw new ri.m(0);
                }
            } else {
                // A null error message is stored as the text "Error" in the copy below, so the
                // state never gets a null message from this branch.
                String str = ((Resource.Error) result).message;
                final PlanState value2 = (PlanState) uiState.getValue();
                uiState.setValue(PlanState.copy(
                        value2,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        0.0f,
                        0.0f,
                        false,
                        false,
                        str == null ? "Error" : str,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        false,
                        null,
                        -65538,
                        -1,
                        3
                ));
            }
        }
        return Unit.INSTANCE;
    }
}
