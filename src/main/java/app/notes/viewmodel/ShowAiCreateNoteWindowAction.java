/*
 * Sets one boolean field of the note editor's state to a caller's flag, as a coroutine body that
 * never suspends. invoke builds a new instance through create and runs invokeSuspend. That step
 * reads the current NoteState from uiState and writes back a copy with the flag in its slot.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$showAICreateNoteWindow$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowAiCreateNoteWindowAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // Stored as given; the current value is not read, so the same flag twice leaves the state
    // unchanged.
    public final boolean $flag;

    public ShowAiCreateNoteWindowAction(NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$flag = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is discarded; the work runs on a fresh instance bound to the
        // continuation.
        return ((ShowAiCreateNoteWindowAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowAiCreateNoteWindowAction(this.viewModel, continuation, this.$flag);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so the state keeps its old value.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // The two trailing masks decide which arguments replace fields. The flag is the only
        // caller value, and everything else is copied from the current state.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, this.$flag, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -33554433, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
