/*
 * Coroutine body that copies the state's intent text into the title input field once per launch,
 * without suspending.
 */
package app.noteeditor.ui;

import kotlinx.coroutines.CoroutineScope;

import app.notes.viewmodel.NoteState;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$4$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteTitleEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<NoteState> $noteState;
    public final MutableState<TextFieldValue> $noteTitleInput$delegate;

    public EditNoteTitleEffect(MutableState mutableState, State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$noteTitleInput$delegate = mutableState;
        this.$noteState = state;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets its own instance carrying the same title field and state.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EditNoteTitleEffect(this.$noteTitleInput$delegate, this.$noteState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts the first argument to CoroutineScope and runs the body with Unit as input; an
        // argument of the wrong type throws ClassCastException.
        return ((EditNoteTitleEffect) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, before the state is read.
        kotlin.ResultKt.throwOnFailure(result);
        NoteState state = this.$noteState.getValue();
        String intentTitleVal = state.intentText;
        // Only null is skipped: an empty string still overwrites the field with empty text, while
        // null leaves whatever was typed. For example, intentText "Groceries" sets the field to
        // "Groceries".
        if (intentTitleVal != null) {
            this.$noteTitleInput$delegate.setValue(TextFieldValuesKt.textFieldValueOf(intentTitleVal));
        }
        return Unit.INSTANCE;
    }
}
