/*
 * Coroutine body that applies one Resource<User> result to the view model's uiState and, on
 * success, starts follow-up work. Success stores the User, then launches GetRulesCoroutine and
 * VerificationListenCoroutine on the IO dispatcher in the view model's scope. It also launches
 * CheckUserLimitCoroutine when the user's getUserLimited or getZenithSubscription is true. Error
 * clears the user and records a message, and Loading changes nothing. The user field written here
 * is the same first field AuthListener clears when the login flag is false.
 */
package focs.explorer.viewmodel;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$getUser$1$1$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Resource<User> result;
    public final FocsExplorerViewModel viewModel;

    public UserUpdate(app.common.Resource<User> resource, FocsExplorerViewModel focsExplorerViewModel, kotlin.coroutines.Continuation<? super UserUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = focsExplorerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserUpdate(result, viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UserUpdate) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = viewModel.uiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        app.common.Resource<User> resultUser = result;
        if (resultUser instanceof Resource.Success) {
            FocsExplorerState focsExplorerState = (FocsExplorerState) mutableStateFlow.getValue();
            // Mask -2 clears only bit 0, so only field 1 changes; it receives the Success data,
            // which may itself be null.
            mutableStateFlow.setValue(FocsExplorerState.copy$default(
              focsExplorerState,
              (User) ((Resource.Success) result).data, null,
              null, null, null, null, null, null, false, null, null, null, null,
              null, false, false, false, false, false, null, null, null, null,
              false, false, null, null, null, false, false, false, false, null, null,
              null, false, null, null, 0.0f, 0, false, false, 0, 0, false,
              false, false, null, null, false, null, false, false,
              false, false, false, null, -2, -1, 15));

            // The state is written before any launch, so any read of uiState by the launched
            // coroutines already sees the new user.
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // Each launch returns without being awaited, so this body finishes without waiting for
            // the rules, verification or limit work.
            BuildersKt.launch(viewModelScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GetRulesCoroutine(viewModel).invoke(c));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new VerificationListenCoroutine(viewModel).invoke(c));
            User user = (User) ((Resource.Success) resultUser).data;
            // A null User skips the limit check even on Success. The check runs when either flag
            // is true; for example, limited false and subscription true still launches it.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new CheckUserLimitCoroutine(viewModel).invoke(c));
            }
        } else if (resultUser instanceof Resource.Error) {
            FocsExplorerState focsExplorerState2 = (FocsExplorerState) mutableStateFlow.getValue();
            // -514 is the complement of 513 (bits 0 and 9). Field 1 (the user) therefore becomes
            // null, and field 10 takes the message, or "Error" when the message is null.
            mutableStateFlow.setValue(FocsExplorerState.copy$default(
              focsExplorerState2, null, null,
              null, null, null, null, null, null, false,
              ((Resource.Error) result).message == null
                ? "Error" : ((Resource.Error) result).message,
              null, null, null, null, false,
              false, false, false, false, null, null, null, null,
              false, false, null, null, null,
              false, false, false, false, null, null,
              null, false, null, null, 0.0f, 0, false,
              false, 0, 0, false, false, false,
              null, null, false, null, false,
              false, false, false, false, null, -514, -1, 15));
        } else {
            // Loading leaves the state as it is; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(resultUser instanceof Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
