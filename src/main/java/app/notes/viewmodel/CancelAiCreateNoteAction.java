/*
 * Stops an AI note generation and resets its bookkeeping. It cancels the view model's refreshJob
 * if one exists, empties its history, then writes a new NoteState in which one field takes the
 * clearText flag. It runs as a coroutine body that never suspends; invoke builds a fresh copy
 * through create and runs it once.
 */
package app.notes.viewmodel;

import kotlinx.coroutines.Job;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$cancelAICreateNote$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelAiCreateNoteAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // Passed straight into the new state; this class does not itself remove any text.
    public final boolean $clearText;

    public CancelAiCreateNoteAction(NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$clearText = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CancelAiCreateNoteAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Copies both captured values so the new instance behaves the same as this one.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CancelAiCreateNoteAction(this.viewModel, continuation, this.$clearText);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NoteEditorViewModel noteViewModel = this.viewModel;
        Job job = noteViewModel.refreshJob;
        // A null job means there is nothing to cancel, so only the history and the state are
        // reset.
        if (job != null) {
            job.cancel(null);
        }
        // Cleared on every call, even when no job was running.
        noteViewModel.history.clear();
        // The two trailing masks, not the argument list alone, decide which fields change; every
        // other field keeps its current value.
        noteViewModel.uiState.setValue(NoteState.copy$default((NoteState) noteViewModel.uiState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, this.$clearText, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -285212673, 1073741689));
        return kotlin.Unit.INSTANCE;
    }
}
