/*
 * Coroutine body that reacts to a login flag fixed when the instance is built. When the flag is
 * true, it starts a GetUserCoroutine on the IO dispatcher inside the view model's scope. When the
 * flag is false, it clears the first field of the view model's uiState. create copies the view
 * model and flag into a new instance for the given continuation, and invoke runs that instance's
 * invokeSuspend with Unit. The body never suspends, so one call does all the work.
 */
package focs.explorer.viewmodel;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$listenAuth$1$1$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AuthListener extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean loggedIn;
    public final FocsExplorerViewModel viewModel;

    public AuthListener(FocsExplorerViewModel viewModel, kotlin.coroutines.Continuation continuation, boolean loggedIn) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.loggedIn = loggedIn;

    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start of the lambda gets its own instance with the same view model and flag; obj,
        // the receiving scope, is not kept.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AuthListener(viewModel, continuation, loggedIn);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AuthListener) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; on a normal start it is Unit and
        // nothing happens.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.loggedIn) {
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The launched job is not awaited, so this body returns at once; the job belongs to
            // the view model's scope rather than to this coroutine.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GetUserCoroutine(viewModel).invoke(c));
        } else {
            MutableState mutableStateFlow = viewModel.uiState;
            FocsExplorerState oldUiState = (FocsExplorerState) mutableStateFlow.getValue();
            // copy$default keeps each field whose bit is set in the masks. -2 clears only bit 0,
            // so only the first field (the one UserUpdate fills with the User) becomes null, and
            // all other fields keep their current values.
            mutableStateFlow.setValue(FocsExplorerState.copy$default(oldUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -2, -1, 15));
        }
        return kotlin.Unit.INSTANCE;
    }

}
