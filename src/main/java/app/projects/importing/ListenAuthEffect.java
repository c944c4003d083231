/*
 * A coroutine body that reacts to one authentication status. If the user is signed in, it launches
 * loadUser on the IO dispatcher inside the view model's scope; otherwise it clears the user in
 * ProjectState. The flag and view model are captured at construction and copied by create into
 * each new instance. Only the signed-out branch writes uiState directly.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$listenAuth$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ListenAuthEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The authentication status this instance acts on, fixed for its lifetime.
    public final boolean isAuthenticated;
    public final ProjectListViewModel viewModel;

    // Unlike most of its sibling bodies, this constructor takes the continuation before the flag,
    // so argument order matters when building one.
    public ListenAuthEffect(ProjectListViewModel viewModel, Continuation continuation, boolean isAuthenticated) {
        super(2, continuation);
        this.isAuthenticated = isAuthenticated;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured flag into the new instance so a restart sees the same status.
        boolean isAuthenticated = this.isAuthenticated;
        return (Continuation<Unit>) (Continuation) new ListenAuthEffect(this.viewModel, continuation, isAuthenticated);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenAuthEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, so neither branch runs.
        ResultKt.throwOnFailure(result);
        boolean isAuthenticated = this.isAuthenticated;
        ProjectListViewModel projectListViewModel = this.viewModel;
        if (isAuthenticated) {
            CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(projectListViewModel);
            kotlinx.coroutines.CoroutineDispatcher dispatchers = Dispatchers.getDefault();
            // Launches in viewModelScope, so the user load is cancelled when the view model is
            // cleared; it runs concurrently and this body returns at once without waiting for it.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, ProjectLoadsKt.loadUser(projectListViewModel));
        } else {
            MutableState mutableStateFlow = projectListViewModel.uiState;
            // When signed out, the user is set to null and every other state field is kept.
            mutableStateFlow.setValue(ProjectLoadsKt.withUser((ProjectState) mutableStateFlow.getValue(), null));
        }
        return Unit.INSTANCE;
    }
}
