package app.notes.viewmodel;

import c0.a1_2;

/**
 * Coroutine body that writes the given flag into the note UI state and returns at once; it never
 * suspends.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$remoteNoteTitleStatus$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoteNoteTitleStatusAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final boolean $flag;

    public RemoteNoteTitleStatusAction(NoteViewModel noteViewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$flag = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoteNoteTitleStatusAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new RemoteNoteTitleStatusAction(this.viewModel, continuation, this.$flag);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // Only the flag varies between calls; the other arguments are fixed, and the two masks
        // pick the replaced field. -513 is all ones except bit 9 (0x200), and 1073741823 is
        // 0x3FFFFFFF.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, this.$flag, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -513, 1073741823));
        return ri.F_2.a;
    }
}
