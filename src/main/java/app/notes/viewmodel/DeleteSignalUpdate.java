/*
 * Writes a captured boolean into the NoteState held by a NoteEditorViewModel's fuiState. invoke
 * builds a fresh instance through create and runs invokeSuspend at once. The body has no
 * suspension point, so the new state is set before invoke returns.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$deleteSignal$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSignalUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Passed as the eighth argument of copy$default, the only argument in that call that is not
    // null, false or zero.
    public final boolean $deleteSignal;
    public final NoteEditorViewModel this$0;

    // Arity 2 matches Function2; the argument order of view model, continuation and flag is the
    // one create reuses.
    public DeleteSignalUpdate(NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
        this.$deleteSignal = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteSignalUpdate(this.this$0, continuation, this.$deleteSignal);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteSignalUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.fuiState;
        // The copy starts from the value read on this same line, and the mask -129 passed with it
        // determines which arguments are applied.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, this.$deleteSignal, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -129, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
