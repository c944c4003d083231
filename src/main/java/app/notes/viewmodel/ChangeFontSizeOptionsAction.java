package app.notes.viewmodel;

import c0.a1_2;

/**
 * Writes the given font size into the note UI state as is. No range check is made here, so zero or
 * negative sizes pass through.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeFontSizeOptions$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeFontSizeOptionsAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final int $fontSize;

    // The size comes before the continuation, unlike the flag-carrying siblings; create keeps that
    // order.
    public ChangeFontSizeOptionsAction(NoteViewModel noteViewModel, int i, vi.d_2<? super ChangeFontSizeOptionsAction> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = noteViewModel;
        this.$fontSize = i;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChangeFontSizeOptionsAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new ChangeFontSizeOptionsAction(this.viewModel, this.$fontSize, (vi.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // -4194305 is all ones except bit 22 (0x400000), so only the size replaces a field.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, this.$fontSize, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -4194305, 1073741823));
        return ri.F_2.a;
    }
}
