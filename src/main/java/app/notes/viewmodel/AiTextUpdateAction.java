package app.notes.viewmodel;

import c0.a1_2;

/**
 * Coroutine body that writes the given text into the note UI state and returns at once; it never
 * suspends.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$aiTextUpdate$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiTextUpdateAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final String text;

    public AiTextUpdateAction(NoteViewModel noteViewModel, String str, vi.d_2<? super AiTextUpdateAction> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = noteViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AiTextUpdateAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new AiTextUpdateAction(this.viewModel, this.text, (vi.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // -134217729 is all ones except bit 27 (0x8000000). The text replaces that field as a
        // whole rather than being appended, and all other fields keep their values.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, this.text, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -134217729, 1073741823));
        return ri.F_2.a;
    }
}
