/*
 * A coroutine body that applies one Resource holding Rules to the view model's ProjectState. On
 * Success it stores the rules and then launches two further jobs, loadSubscriptions and
 * checkSubscription, on the IO dispatcher in the view model's scope. On Error it records a
 * message, and Loading changes nothing. The Resource and view model are captured at construction
 * and copied by create into each new instance.
 */
package app.projects.importing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;
import app.common.Resource;
import com.veldelix.focs.feature_focs.domain.model.user.Rules;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getRules$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The rules result this instance applies, fixed once constructed.
    public final Resource<Rules> result;
    public final ProjectListViewModel viewModel;

    public RulesResultEffect(Resource<Rules> resource, ProjectListViewModel viewModel, Continuation<? super RulesResultEffect> continuation) {
        super(2, (Continuation) continuation);
        this.result = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RulesResultEffect(this.result, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RulesResultEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ProjectListViewModel projectListViewModel = this.viewModel;
        MutableState mutableStateFlow = projectListViewModel.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, so no rules are stored and no follow-up job starts.
        ResultKt.throwOnFailure(outcome);
        Resource<Rules> resource = this.result;
        if (resource instanceof Resource.Success) {
            // The rules are written to state before either job is launched, so both start after
            // the state holds them; a null Success payload is passed through to withRules as it
            // is.
            mutableStateFlow.setValue(ProjectLoadsKt.withRules((ProjectState) mutableStateFlow.getValue(), (Rules) ((Resource.Success) resource).data));
            CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(projectListViewModel);
            kotlinx.coroutines.CoroutineDispatcher dispatchers = Dispatchers.getDefault();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // Both launches share the IO dispatcher and the view model's scope, so they run
            // concurrently with no ordering between them, are cancelled together when the view
            // model is cleared, and are not awaited here.
            BuildersKt.launch(viewModelScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, ProjectLoadsKt.loadSubscriptions(projectListViewModel));
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(projectListViewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, ProjectLoadsKt.checkSubscription(projectListViewModel));
        } else if (resource instanceof Resource.Error) {
            ProjectState projectState = (ProjectState) mutableStateFlow.getValue();
            String message = ((Resource.Error) resource).message;
            // A null message becomes the literal "Error", so the stored error is never null.
            mutableStateFlow.setValue(ProjectLoadsKt.withError(projectState, message == null ? "Error" : message));
        } else if (!(resource instanceof Resource.Loading)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
