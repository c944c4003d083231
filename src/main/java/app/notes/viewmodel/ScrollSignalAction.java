/*
 * Writes a new NoteState to the note editor's uiState with no outside input, as a coroutine body
 * that never suspends. invoke makes a fresh instance through create and runs invokeSuspend once.
 * That step copies the current state and changes only the field the masks select.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$scrollSignal$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollSignalAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The only captured value; the action carries no data of its own.
    public final NoteEditorViewModel viewModel;

    public ScrollSignalAction(NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScrollSignalAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Only the view model is carried over, since nothing else is captured.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ScrollSignalAction(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // No argument here comes from a caller, so every run writes the same fixed value into the
        // field the masks select. All other fields keep their current values.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741822));
        return kotlin.Unit.INSTANCE;
    }
}
