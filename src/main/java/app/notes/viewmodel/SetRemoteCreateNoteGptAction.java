/*
 * Applies one streamed result of AI note creation to the note editor, as a coroutine body that
 * never suspends. A Success with data adds the item's token count to fCoinSpent, sets a boolean
 * field, appends the body to the view model's history and then calls autoSave. An Error cancels
 * refreshJob and writes an error message together with an appended line in the AI note text,
 * leaving the history as it is. Loading does nothing, and an unknown Resource subtype throws
 * NoWhenBranchMatchedException.
 */
package app.notes.viewmodel;



import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteItem;

import app.common.Resource;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$setRemoteCreateNoteGPT$1$2$7$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetRemoteCreateNoteGptAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The emission to apply; only its subtype and, for Success, its data and message are read.
    public final Resource<EmittedNoteItem> $result;
    public final NoteEditorViewModel viewModel;

    public SetRemoteCreateNoteGptAction(Resource<EmittedNoteItem> resource, NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation<? super SetRemoteCreateNoteGptAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$result = resource;
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope is not used; a new instance created for the continuation applies the result.
        return ((SetRemoteCreateNoteGptAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetRemoteCreateNoteGptAction(this.$result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any branch runs.
        kotlin.ResultKt.throwOnFailure(obj);
        Resource<EmittedNoteItem> resource = this.$result;
        NoteEditorViewModel noteViewModel = this.viewModel;
        // Tested in the order Success, Error, Loading; a Success carrying null data changes
        // nothing.
        if (resource instanceof Resource.Success) {
            EmittedNoteItem data = (EmittedNoteItem) ((Resource.Success) resource).getData();
            if (data != null) {
                // Add the emitted token count to the running total.
                noteViewModel.uiState.setValue(NoteState.copy$default((NoteState) noteViewModel.uiState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, data.getTokenCount() + ((NoteState) noteViewModel.uiState.getValue()).fCoinSpent, 0, true, false, false, null, null, false, false, false, null, -1, 1071120383));
                // Locking the list keeps this append from interleaving with other code that
                // synchronizes on it.
                synchronized (noteViewModel.history) {
                    noteViewModel.history.add(data.getBody());
                }
                // Called only once the item's tokens and body are recorded; a null item or a
                // Loading result saves nothing.
                noteViewModel.autoSave();
            }
        } else if (resource instanceof Resource.Error) {
            Job job = noteViewModel.refreshJob;
            // Without a job there is nothing to cancel, but the error state below is still
            // written.
            if (job != null) {
                job.cancel(null);
            }
            // Unlike the cancel action in this package, this path leaves the history untouched.
            MutableState mutableState = noteViewModel.uiState;
            String message = ((Resource.Error) resource).getMessage();
            // A null message becomes a fixed text, so the error field never receives null.
            if (message == null) {
                message = "An unexpected error occurred";
            }
            // The fixed line is added whatever the message is; for example, "Draft" becomes
            // "Draft\nAn unexpected error occurred".
            String concat = noteViewModel.uiState.getValue().aiNoteText + "\nAn unexpected error occurred";
            // The message and the extended text land in one write, and the masks choose which
            // other passed values also take effect.
            mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, message, false, false, 0, false, null, concat, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -134610961, 1073741822));
        } else if (!(resource instanceof Resource.Loading)) {
            // Reached only for a Resource subtype that none of the three branches matches.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
