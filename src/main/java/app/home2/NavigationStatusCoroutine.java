package app.home2;

import androidx.navigation.NavController;
import app.blocker.viewmodel2.MultiFunction;
import app.navigation.routes2.ScreenViewState;
import app.projects.importing.ProjectState;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.main.main.views.HomeNavigationKt$HomeNavigation$1$1$2$1$1", f = "HomeNavigation.kt", l = {}, m = "invokeSuspend")
public final class NavigationStatusCoroutine extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final State<ProjectState> userState;
    public final NavController navController;

    public NavigationStatusCoroutine(boolean visible, State<ProjectState> userState, NavController navController, Continuation<? super NavigationStatusCoroutine> completion) {
        super(2, (Continuation) completion);
        this.visible = visible;
        this.userState = userState;
        this.navController = navController;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        State<ProjectState> state = userState;
        NavController navController = this.navController;
        return (Continuation<Unit>) (Continuation) new NavigationStatusCoroutine(visible, state, navController, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((NavigationStatusCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Nothing happens when hidden, when a user is present, or when the network status is
        // false.
        if (visible) {
            State<ProjectState> state = userState;
            // Both conditions read the state's current value at the time this body runs.
            if (state.getValue().getUser() == null && state.getValue().getNetworkStatus()) {
                String route = ScreenViewState.JoinComposeView.INSTANCE.key;
                // The builder's argument is passed through as given. NavigationHintCoroutine
                // navigates to the same route the same way.
                MultiFunction multiFunction = new MultiFunction(4);
                navController.navigate(route, (kotlin.jvm.functions.Function1) multiFunction);
            }
        }
        return Unit.INSTANCE;
    }
}
