package app.notes.viewmodel;

import c0.a1_2;

/**
 * Coroutine body with no input of its own: each run writes the same constants into the note UI
 * state without suspending.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$scrollSignal$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollSignalAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;

    public ScrollSignalAction(NoteViewModel noteViewModel, vi.d_2 continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScrollSignalAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new ScrollSignalAction(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // The first mask is -1 (all ones). The second, 1073741822 (0x3FFFFFFE), clears only bit 0,
        // so the value taken from the fixed arguments is the same on every call, and repeated
        // calls leave the same state.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741822));
        return ri.F_2.a;
    }
}
