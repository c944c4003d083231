package app.noteeditor.ui;

import Ri.G_2;

import app.notes.viewmodel.NoteState;

import c0.k0_2;

import c0.k1_2;

import d1.D_2;

import ri.F_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$1$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteNameEffect extends xi.i_2 implements Fi.p_2 {
    public final k1_2<NoteState> $noteState;
    public final k0_2<D_2> $noteTitleInput$delegate;

    public EditNoteNameEffect(k0_2 mutableState, k1_2 state, vi.d_2 continuation) {
        super(2, continuation);
        this.$noteTitleInput$delegate = mutableState;
        this.$noteState = state;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> completion) {
        return (vi.d_2<F_2>) (vi.d_2) new EditNoteNameEffect(this.$noteTitleInput$delegate, this.$noteState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EditNoteNameEffect) (Object) create((G_2) p1, (vi.d_2) p2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        String vText = ((NoteState) this.$noteState.getValue()).aiNoteTitle;
        if (vText == null) {
            str = "";
        } else {
            str = vText;
        }
        this.$noteTitleInput$delegate.setValue(new D_2(str, 0L, 6));
        return F_2.a;
    }
}
