/*
 * Sets one boolean field of the note editor's state from a caller's flag, as a coroutine body that
 * completes without suspending. invoke creates a fresh copy through create and runs invokeSuspend.
 * That step reads uiState, copies it with the flag in place, and writes the copy back.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$setIncludingNoteText$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetIncludingNoteTextAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // Passed unchanged into the state; the previous value is neither read nor inverted here.
    public final boolean $flag;

    public SetIncludingNoteTextAction(NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$flag = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not stored; the work runs on a new instance bound to the given
        // continuation.
        return ((SetIncludingNoteTextAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetIncludingNoteTextAction(this.viewModel, continuation, this.$flag);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, leaving the state untouched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // The two trailing masks select which of the passed arguments copy$default applies. The
        // flag is the only caller value, and the other slots keep the current fields.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, this.$flag, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741567));
        return kotlin.Unit.INSTANCE;
    }
}
