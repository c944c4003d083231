package app.notes.viewmodel;

import Ri.w0_2;

/**
 * Stops AI note creation in a fixed order: it cancels the refresh job, empties history, then
 * updates the UI state.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$cancelAICreateNote$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelAiCreateNoteAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final boolean $clearText;

    public CancelAiCreateNoteAction(NoteViewModel noteViewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$clearText = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CancelAiCreateNoteAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new CancelAiCreateNoteAction(this.viewModel, continuation, this.$clearText);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        NoteViewModel noteViewModel = this.viewModel;
        // A null job is skipped; history and state are still reset.
        w0_2 job = noteViewModel.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        noteViewModel.history.clear();
        // Besides clearText, the masks clear bits 0x11000000 of the first and 0x86 of the second,
        // so every cancel also resets several other fields to the constants given here.
        noteViewModel.uiState.setValue(NoteState.copy$default((NoteState) noteViewModel.uiState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, this.$clearText, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -285212673, 1073741689));
        return ri.F_2.a;
    }
}
