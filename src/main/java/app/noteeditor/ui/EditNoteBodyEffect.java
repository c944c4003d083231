package app.noteeditor.ui;

import Ri.G_2;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteIntent;

import c0.k0_2;

import d1.D_2;

import ri.F_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$2$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteBodyEffect extends xi.i_2 implements Fi.p_2 {
    public final k0_2<D_2> $nameState$delegate;
    public final NoteEditorViewModel $eventChannel;

    public EditNoteBodyEffect(k0_2<D_2> mutableState, NoteEditorViewModel noteEditorViewModel, vi.d_2<? super EditNoteBodyEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$nameState$delegate = mutableState;
        this.$eventChannel = noteEditorViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> completion) {
        return (vi.d_2<F_2>) (vi.d_2) new EditNoteBodyEffect(this.$nameState$delegate, this.$eventChannel, (vi.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EditNoteBodyEffect) (Object) create((G_2) p1, (vi.d_2) p2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        if (this.$nameState$delegate.getValue().a.b.length() > 0) {
            this.$eventChannel.onEvent(new NoteIntent.RemoteNoteTitleStatus(false));
        } else {
            this.$eventChannel.onEvent(new NoteIntent.RemoteNoteTitleStatus(true));
        }
        return F_2.a;
    }
}
