/*
 * Applies one Resource result for a User to a NoteEditorViewModel's fuiState and starts the
 * follow-up loads. A Success stores the user, then launches rules and projects jobs on the IO
 * dispatcher, plus a limit-check job for some users. An Error stores its message, and Loading
 * changes nothing. The result and view model are captured at construction, and invoke runs a fresh
 * instance from create without the body suspending, while the launched jobs run on their own.
 */
package app.notes.viewmodel;



import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$getUser$1$1$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Any subtype other than Success, Error or Loading makes invokeSuspend throw
    // NoWhenBranchMatchedException.
    public final app.common.Resource<User> $result;
    public final NoteEditorViewModel this$0;

    public UserResult(app.common.Resource<User> resource, NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation<? super UserResult> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$result = resource;
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserResult(this.$result, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UserResult) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NoteEditorViewModel noteEditorViewModel = this.this$0;
        MutableState mutableStateFlow = noteEditorViewModel.fuiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any branch runs, so no job is launched then.
        kotlin.ResultKt.throwOnFailure(obj);
        app.common.Resource<User> resource = this.$result;
        if (resource instanceof app.common.Resource.Success) {
            // Stores the data as is, so a Success with null data sets a null user; the write comes
            // before the launches below, so those jobs see the new user if they read fuiState.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), (User) ((app.common.Resource.Success) resource).getData(), null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -2, 1073741823));
            // Both jobs are launched for every Success, including one with null data, as children
            // of viewModelScope that end when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(noteEditorViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GetRulesJob(noteEditorViewModel, null));
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(noteEditorViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GetProjectsJob(noteEditorViewModel, null));
            User user = (User) ((app.common.Resource.Success) resource).getData();
            // The limit check needs a non-null user for whom getUserLimited or
            // getZenithSubscription is true; a user with both false skips it.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(noteEditorViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UserLimitCheckJob(noteEditorViewModel, null));
            }
        } else if (resource instanceof app.common.Resource.Error) {
            // Uses "Error" when the message is null; no job is launched on this path.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, ((app.common.Resource.Error) resource).getMessage() != null ? ((app.common.Resource.Error) resource).getMessage() : "Error", false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -262146, 1073741823));
        } else {
            // Loading is accepted and ignored.
            if (!(resource instanceof app.common.Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
