/*
 * Coroutine body that tells the editor view model whether the note name field is empty. An empty
 * name sends RemoteNoteTitleStatus(true) and any other text sends it with false. It reads the text
 * once per run and never suspends.
 */
package app.noteeditor.ui;

import kotlinx.coroutines.CoroutineScope;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteIntent;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteScreenKt$EditNoteScreen$2$1", f = "EditNoteScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNoteBodyEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState<TextFieldValue> $nameState$delegate;
    public final NoteEditorViewModel $eventChannel;

    public EditNoteBodyEffect(MutableState<TextFieldValue> mutableState, NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation<? super EditNoteBodyEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$nameState$delegate = mutableState;
        this.$eventChannel = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EditNoteBodyEffect(this.$nameState$delegate, this.$eventChannel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EditNoteBodyEffect) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        // A length above zero counts any character, so a name made only of spaces, such as "  ",
        // still sends false.
        if (this.$nameState$delegate.getValue().getText().length() > 0) {
            this.$eventChannel.onEvent(new NoteIntent.RemoteNoteTitleStatus(false));
        } else {
            this.$eventChannel.onEvent(new NoteIntent.RemoteNoteTitleStatus(true));
        }
        return Unit.INSTANCE;
    }
}
