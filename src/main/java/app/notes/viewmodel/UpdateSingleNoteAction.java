/*
 * Puts a given Note into the note editor's state, as a coroutine body that completes without
 * suspending. invoke creates a fresh instance through create and runs invokeSuspend once. That
 * step copies the current NoteState from uiState with the note in one slot and writes the copy
 * back.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$updateSingleNote$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSingleNoteAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // The note placed into the state; it is stored as given, including null.
    public final Note note;

    public UpdateSingleNoteAction(Note note, NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.note = note;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSingleNoteAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The note comes first in this constructor, ahead of the view model, which differs from
        // most actions in this package.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateSingleNoteAction(this.note, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // Only the slot holding the note is selected by the trailing masks. The other null and
        // false values are ignored, and those fields keep their current values.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, this.note, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073676287));
        return kotlin.Unit.INSTANCE;
    }
}
