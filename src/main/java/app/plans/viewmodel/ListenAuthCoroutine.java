package app.plans.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$listenAuth$1$1$1",
        f = "PlansViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ListenAuthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isLoggedIn;
    public final PlansViewModel viewModel;

    public ListenAuthCoroutine(
            PlansViewModel plansViewModel,
            Continuation continuation,
            boolean z) {
        super(2, continuation);
        this.isLoggedIn = z;
        this.viewModel = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        boolean z = this.isLoggedIn;

        // A new instance per run keeps the same view model and flag; the scope argument is not
        // stored.
        return (Continuation<Unit>) (Continuation) new ListenAuthCoroutine(this.viewModel, continuation, z);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenAuthCoroutine) (Object) create(
                (CoroutineScope) obj,
                (Continuation<?>) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resumed with Unit by invoke, so this never throws on that path.
        ResultKt.throwOnFailure(obj);
        boolean z = this.isLoggedIn;
        PlansViewModel viewModel = this.viewModel;
        // The signed-out branch does not touch the rules, email or limit jobs that a signed-in
        // user's success result started.
        if (z) {
            // Signed in: start loading the user
            C2.a_2 scope = androidx.lifecycle.L_2.a(viewModel);
            Zi.c_2 defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Each true value launches another GetUserCollector and nothing here cancels an
            // earlier one, so repeated sign-in events may run several at once.
            Ri.h0_2.c(
                    scope,
                    kotlinx.coroutines.Dispatchers.getIO(),
                    null,
                    new GetUserCollector(viewModel, null),
                    2
            );
        } else {
            final MutableState uiState = viewModel.uiState;
            final PlanState value = (PlanState) uiState.getValue();
            // This copy passes null in the first slot, with the same trailing integers as the
            // success update in UserResultCoroutine, which puts the user in that slot.
            uiState.setValue(PlanState.copy(
                    value,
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
        }
        return Unit.INSTANCE;
    }
}
