/*
 * Stores a chosen font size in the note editor's state, as a coroutine body that finishes in one
 * step without suspending. invoke builds a new instance through create. invokeSuspend then copies
 * the current NoteState from uiState with the size in place and writes it back.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeFontSizeOptions$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeFontSizeOptionsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // Stored exactly as given; no range check happens here, so zero or negative values reach the
    // state unchanged.
    public final int $fontSize;

    public ChangeFontSizeOptionsAction(NoteEditorViewModel noteViewModel, int i, kotlin.coroutines.Continuation<? super ChangeFontSizeOptionsAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = noteViewModel;
        this.$fontSize = i;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChangeFontSizeOptionsAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The size comes before the continuation here, while the boolean actions in this package
        // take the continuation first.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChangeFontSizeOptionsAction(this.viewModel, this.$fontSize, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resume before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // The trailing masks tell copy$default which arguments to use. The zeros and nulls in the
        // other slots are ignored, and those fields keep their current values.
        mutableState.setValue(NoteState.copy$default((NoteState) mutableState.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, this.$fontSize, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -4194305, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
