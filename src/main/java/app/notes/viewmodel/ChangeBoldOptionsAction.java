/*
 * Sets the bold option in the note editor's state to a given flag, as a single-step coroutine
 * body. invoke makes a fresh instance through create and runs invokeSuspend. That step reads the
 * current NoteState from the view model's uiState and writes back a copy that differs only where
 * the copy masks say.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeBoldOptions$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeBoldOptionsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // Passed through unchanged; nothing is toggled here, so the caller decides the new value.
    public final boolean $isBold;

    public ChangeBoldOptionsAction(NoteEditorViewModel noteViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.$isBold = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChangeBoldOptionsAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Rebuilds this action with the same view model and flag for the supplied continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChangeBoldOptionsAction(this.viewModel, continuation, this.$isBold);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, and the state is left as it was.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // Any argument not selected by the two trailing masks is ignored, so the many null and
        // false values here do not reset the state.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, this.$isBold, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1048577, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
