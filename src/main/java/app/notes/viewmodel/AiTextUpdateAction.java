/*
 * Replaces the AI note text in the editor's state with a given string, as a coroutine body that
 * never suspends. The caller builds it with a view model and the text. The coroutine machinery
 * calls invoke, which makes a fresh copy through create and runs invokeSuspend once. That step
 * writes one new NoteState into the view model's uiState.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$aiTextUpdate$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiTextUpdateAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // Copied as is into the new state; no null or empty check is made here.
    public final String text;

    public AiTextUpdateAction(NoteEditorViewModel noteViewModel, String str, kotlin.coroutines.Continuation<? super AiTextUpdateAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = noteViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not kept; a new instance bound to the given continuation does the
        // work.
        return ((AiTextUpdateAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AiTextUpdateAction(this.viewModel, this.text, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // copy$default keeps every field of the current state except those its two trailing int
        // masks select. Only those selected slots take the passed arguments, so the text is the
        // one value brought in from outside.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, this.text, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -134217729, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
