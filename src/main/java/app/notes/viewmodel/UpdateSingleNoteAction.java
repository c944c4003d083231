package app.notes.viewmodel;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;

/**
 * Coroutine body that puts the given note into the note UI state as passed and returns at once,
 * without suspending.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$updateSingleNote$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSingleNoteAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final Note note;

    // The argument order is note, then view model, unlike the sibling actions; create keeps that
    // order.
    public UpdateSingleNoteAction(Note note, NoteViewModel noteViewModel, vi.d_2 continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.note = note;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSingleNoteAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        NoteViewModel noteViewModel = this.viewModel;
        return (vi.d_2<ri.F_2>) (vi.d_2) new UpdateSingleNoteAction(this.note, noteViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // The first mask is -1, and 1073676287 differs from 0x3FFFFFFF only in bit 16 (0x10000),
        // so the note is the only field replaced.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, this.note, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073676287));
        return ri.F_2.a;
    }
}
