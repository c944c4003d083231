/*
 * Coroutine body that puts the state's AI note title into the title input field, replacing
 * whatever was typed. A missing title clears the field. It reads the state once per launch and
 * never suspends.
 */
package app.noteeditor.ui;

import kotlinx.coroutines.CoroutineScope;

import app.notes.viewmodel.NoteState;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$1$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteNameEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<NoteState> $noteState;
    public final MutableState<TextFieldValue> $noteTitleInput$delegate;

    public EditNoteNameEffect(MutableState mutableState, State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$noteTitleInput$delegate = mutableState;
        this.$noteState = state;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // create hands the captured field and state to a new instance for each launch.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EditNoteNameEffect(this.$noteTitleInput$delegate, this.$noteState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a CoroutineScope or the cast throws; the body then runs with
        // Unit as input.
        return ((EditNoteNameEffect) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String vText = ((NoteState) this.$noteState.getValue()).aiNoteTitle;
        // A null title becomes "", so the field is set to empty text rather than left unchanged,
        // unlike the intent-text effect, which skips null.
        if (vText == null) {
            str = "";
        } else {
            str = vText;
        }
        this.$noteTitleInput$delegate.setValue(TextFieldValuesKt.textFieldValueOf(str));
        return Unit.INSTANCE;
    }
}
