package app.notes.viewmodel;

import c0.a1_2;

/**
 * Coroutine body that copies the given flag into the note UI state and returns at once; it never
 * suspends.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$setIncludingNoteText$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetIncludingNoteTextAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final boolean $flag;

    public SetIncludingNoteTextAction(NoteViewModel noteViewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$flag = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetIncludingNoteTextAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SetIncludingNoteTextAction(this.viewModel, continuation, this.$flag);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // The first mask is -1, and 1073741567 differs from 0x3FFFFFFF only in bit 8 (0x100), so
        // the flag is the only value taken; every other field keeps its current value.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, this.$flag, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741567));
        return ri.F_2.a;
    }
}
