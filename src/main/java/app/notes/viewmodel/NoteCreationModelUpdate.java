/*
 * Stores a captured model name string in the NoteState held by a NoteEditorViewModel's fuiState.
 * The name is fixed when the object is built. invoke runs a fresh instance from create
 * immediately, and the body completes without suspending.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeNoteCreationAIModel$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class NoteCreationModelUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Written as is in the thirty-first argument slot; it is not checked for null or empty.
    public final String $modelName;
    public final NoteEditorViewModel this$0;

    // Arity 2 matches Function2's invoke, which passes the receiver and the continuation.
    public NoteCreationModelUpdate(NoteEditorViewModel noteEditorViewModel, String str, kotlin.coroutines.Continuation<? super NoteCreationModelUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = noteEditorViewModel;
        this.$modelName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a new instance carrying the same view model and name.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NoteCreationModelUpdate(this.this$0, this.$modelName, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((NoteCreationModelUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is written.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.fuiState;
        // Reads the current state and stores a copy; the mask 1073741807 passed last selects which
        // argument slots apply.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, this.$modelName, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741807));
        return kotlin.Unit.INSTANCE;
    }
}
