package app.notes.viewmodel;

import c0.a1_2;

/**
 * Coroutine body that writes the bold option into the note UI state without suspending; nothing
 * else in the state changes.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeBoldOptions$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeBoldOptionsAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final boolean $isBold;

    public ChangeBoldOptionsAction(NoteViewModel noteViewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$isBold = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChangeBoldOptionsAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new ChangeBoldOptionsAction(this.viewModel, continuation, this.$isBold);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // -1048577 is all ones except bit 20 (0x100000), and the second mask is 0x3FFFFFFF, so
        // only the bold field changes.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, this.$isBold, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1048577, 1073741823));
        return ri.F_2.a;
    }
}
