package app.home2;

import app.bottomsheet.AccessController;
import app.home.state.HomeSignal;
import app.home.state.HomeState;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectState;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.main.main.views.HomeScreenKt$HomeScreen$1$4$1", f = "HomeScreen.kt", l = {}, m = "invokeSuspend")
public final class HomeSubscriptionCheck extends SuspendLambda implements Function2 {
    public final State<HomeState> homeState;
    public final State<ProjectState> projectState;
    public final Pair<Boolean, String> zenithFlag;
    public final AccessController accessController;
    public final HomeViewModel viewModel;
    public final Context context;
    public final SoftwareKeyboardController loginDialogState;

    public HomeSubscriptionCheck(State<HomeState> homeState, State<ProjectState> projectState, Pair<Boolean, String> zenithFlag, AccessController accessController, HomeViewModel viewModel, Context context, SoftwareKeyboardController loginDialogState, Continuation<? super HomeSubscriptionCheck> completion) {
        super(2, (Continuation) completion);
        this.homeState = homeState;
        this.projectState = projectState;
        this.zenithFlag = zenithFlag;
        this.accessController = accessController;
        this.viewModel = viewModel;
        this.context = context;
        this.loginDialogState = loginDialogState;
    }

    @Override
    public final Continuation<Unit> create(Object o1, Continuation<?> completion) {
        Context ctx = context;
        SoftwareKeyboardController loginDialogState = this.loginDialogState;
        return (Continuation<Unit>) (Continuation) new HomeSubscriptionCheck(homeState, projectState, zenithFlag, accessController, viewModel, ctx, loginDialogState, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each call runs a fresh copy built by create, so separate runs never share one instance.
        return ((HomeSubscriptionCheck) (Object) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in. The body never suspends, so it finishes within this one
        // call.
        ResultKt.throwOnFailure(result);
        boolean isZenith = homeState.getValue().openInsertProjects;
        AccessController accessController = this.accessController;
        if (isZenith) {
            State<ProjectState> projectState = this.projectState;
            // The gate applies only from three live projects upward, when zenithFlag's first value
            // is false and no edit is in progress. In every other case access is simply enabled.
            if (projectState.getValue().getProjectListLive().size() >= 3 && !zenithFlag.getFirst().booleanValue() && !projectState.getValue().getEditSignal()) {
                // A signed-in user with a zenith subscription or lifetime access gets access and
                // stops here.
                if (projectState.getValue().getUser() != null) {
                    User user = projectState.getValue().getUser();
                    if (user == null || user.getZenithSubscription()) {
                        accessController.setEnabled(true);
                        return Unit.INSTANCE;
                    }
                    User user2 = projectState.getValue().getUser();
                    if (user2 == null || user2.getLifetime()) {
                        accessController.setEnabled(true);
                        return Unit.INSTANCE;
                    }
                }
                // Every other user gets the request closed before leaving the screen.
                HomeSignal.OpenInsertProjectSignal signal = new HomeSignal.OpenInsertProjectSignal(false);
                viewModel.handleSignal(signal);
                User user = projectState.getValue().getUser();
                Context ctx = context;
                // A signed-in, verified user goes to the zenith subscription screen with back set
                // to true. Anyone else, including a signed-in but unverified user, goes to sign-up
                // with back set to false.
                if (user != null && projectState.getValue().getVerificationCompleted()) {
                    Intent intent = new Intent(ctx, SubscriptionActivity.class).putExtra("intentSubscriptionType", "zenith");
                    intent.putExtra("back", true);
                    ctx.startActivity(intent);
                } else {
                    Intent intent = new Intent(ctx, JoinActivity.class).putExtra("view", "signUp");
                    intent.putExtra("back", false);
                    ctx.startActivity(intent);
                }
            } else {
                accessController.setEnabled(true);
            }
        } else {
            // With the request off, access is disabled and any login dialog is hidden.
            accessController.setEnabled(false);
            SoftwareKeyboardController loginDialogState = this.loginDialogState;
            if (loginDialogState != null) {
                loginDialogState.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
