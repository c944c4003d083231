/*
 * Runs one step of auth handling for a NoteEditorViewModel, choosing its action by a boolean
 * captured when the object is built. When the flag is true it launches a GetUserLambda job on the
 * IO dispatcher in the view model's scope. When it is false it writes a new NoteState into the
 * view model's shared fuiState. create copies the flag and view model into a fresh instance, and
 * invoke runs that instance's invokeSuspend straight away, which returns Unit without ever
 * suspending.
 */
package app.notes.viewmodel;



import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$listenAuth$1$1$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class AuthStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Chooses the branch in invokeSuspend; create passes it on unchanged to each new instance.
    public final boolean $authenticated;
    public final NoteEditorViewModel this$0;

    public AuthStateUpdate(NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        // Arity 2 matches the Function2 interface, whose invoke takes the receiver and the
        // continuation.
        super(2, continuation);
        this.$authenticated = z;
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        boolean z = this.$authenticated;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AuthStateUpdate(this.this$0, continuation, z);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthStateUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no state is changed and no job
        // is launched in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.$authenticated;
        NoteEditorViewModel noteEditorViewModel = this.this$0;
        if (z) {
            // The launched job is a child of viewModelScope, so it ends when the view model is
            // cleared, and this body returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(noteEditorViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GetUserLambda(noteEditorViewModel, null));
        } else {
            MutableState mutableStateFlow = noteEditorViewModel.fuiState;
            // Reads the current state and stores a copy; which of the positional arguments replace
            // fields is set by the masks -2 and 1073741823 passed to copy$default.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -2, 1073741823));
        }
        return kotlin.Unit.INSTANCE;
    }
}
