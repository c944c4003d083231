package app.noteeditor.ui;

import Ri.G_2;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteIntent;

import app.notes.viewmodel.NoteState;

import c0.k0_2;

import c0.k1_2;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;

import d1.D_2;

import ri.F_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$5$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteLoadEffect extends xi.i_2 implements Fi.p_2 {
    public final k0_2<D_2> $bodyState$delegate;
    public final NoteEditorViewModel $eventChannel;
    public final k0_2<D_2> $nameState$delegate;
    public final k1_2<NoteState> $noteState;

    public EditNoteLoadEffect(k1_2<NoteState> state, k0_2<D_2> mutableState, k0_2<D_2> mutableState2, NoteEditorViewModel noteEditorViewModel, vi.d_2<? super EditNoteLoadEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$noteState = state;
        this.$nameState$delegate = mutableState;
        this.$bodyState$delegate = mutableState2;
        this.$eventChannel = noteEditorViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> completion) {
        return (vi.d_2<F_2>) (vi.d_2) new EditNoteLoadEffect(this.$noteState, this.$nameState$delegate, this.$bodyState$delegate, this.$eventChannel, (vi.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EditNoteLoadEffect) (Object) create((G_2) p1, (vi.d_2) p2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        Note iNote = this.$noteState.getValue().noteSingle;
        if (iNote != null) {
            // An empty name or body leaves the matching input unchanged instead of clearing it.
            if (iNote.getNotName().length() > 0) {
                this.$nameState$delegate.setValue(new D_2(iNote.getNotName(), 0L, 6));
            }
            if (iNote.getNotBody().length() > 0) {
                this.$bodyState$delegate.setValue(new D_2(iNote.getNotBody(), 0L, 6));
            }
            // The note goes to the view model first, then its bold, italic and font size options,
            // in that order.
            this.$eventChannel.onEvent(new NoteIntent.UpdateNoteSingle(iNote));
            this.$eventChannel.onEvent(new NoteIntent.ChangeBoldOptions(iNote.getBold()));
            this.$eventChannel.onEvent(new NoteIntent.ChangeItalicOptions(iNote.getItalic()));
            this.$eventChannel.onEvent(new NoteIntent.ChangeFontSizeOptions(iNote.getBodyFontSize()));
        }
        return F_2.a;
    }
}
