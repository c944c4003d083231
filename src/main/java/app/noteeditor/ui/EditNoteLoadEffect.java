/*
 * Coroutine body that copies the note held in the editor state into the name and body text fields.
 * It then forwards the note, with its bold, italic and font size options, to the view model as
 * intents. It runs once per launch without suspending, and does nothing when no note is loaded.
 */
package app.noteeditor.ui;

import kotlinx.coroutines.CoroutineScope;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteIntent;

import app.notes.viewmodel.NoteState;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$5$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteLoadEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState<TextFieldValue> $bodyState$delegate;
    public final NoteEditorViewModel $eventChannel;
    public final MutableState<TextFieldValue> $nameState$delegate;
    public final State<NoteState> $noteState;

    public EditNoteLoadEffect(State<NoteState> state, MutableState<TextFieldValue> mutableState, MutableState<TextFieldValue> mutableState2, NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation<? super EditNoteLoadEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$noteState = state;
        this.$nameState$delegate = mutableState;
        this.$bodyState$delegate = mutableState2;
        this.$eventChannel = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets a new instance that shares the same state holders and view model, bound
        // to the given completion.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EditNoteLoadEffect(this.$noteState, this.$nameState$delegate, this.$bodyState$delegate, this.$eventChannel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EditNoteLoadEffect) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // noteSingle is read once at the start, so a note placed in the state later is picked up
        // only by a new launch of this effect.
        Note iNote = this.$noteState.getValue().noteSingle;
        if (iNote != null) {
            // An empty name or body leaves that field's current text in place rather than clearing
            // it; for example, a note with name "Plan" and body "" sets only the name field.
            if (iNote.getNotName().length() > 0) {
                this.$nameState$delegate.setValue(TextFieldValuesKt.textFieldValueOf(iNote.getNotName()));
            }
            if (iNote.getNotBody().length() > 0) {
                this.$bodyState$delegate.setValue(TextFieldValuesKt.textFieldValueOf(iNote.getNotBody()));
            }
            // The note is sent before its formatting options, so the view model already holds the
            // note when the bold, italic and font size intents arrive.
            this.$eventChannel.onEvent(new NoteIntent.UpdateNoteSingle(iNote));
            this.$eventChannel.onEvent(new NoteIntent.ChangeBoldOptions(iNote.getBold()));
            this.$eventChannel.onEvent(new NoteIntent.ChangeItalicOptions(iNote.getItalic()));
            this.$eventChannel.onEvent(new NoteIntent.ChangeFontSizeOptions(iNote.getBodyFontSize()));
        }
        return Unit.INSTANCE;
    }
}
