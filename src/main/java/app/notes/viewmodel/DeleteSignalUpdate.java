package app.notes.viewmodel;

import c0.a1_2;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$deleteSignal$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSignalUpdate extends xi.SuspendLambda implements Fi.Function2 {
    public final boolean $deleteSignal;
    public final NoteEditorViewModel this$0;

    public DeleteSignalUpdate(NoteEditorViewModel noteEditorViewModel, app.coroutine.context.Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
        this.$deleteSignal = z;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        // A fresh instance per run keeps the same view model and flag but binds the new
        // continuation.
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new DeleteSignalUpdate(this.this$0, continuation, this.$deleteSignal);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteSignalUpdate) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        a1_2 mutableStateFlow = this.this$0.fuiState;
        // The new state is copied from the value read just before it. Only $deleteSignal varies
        // between calls, and every other argument is constant.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, this.$deleteSignal, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -129, 1073741823));
        return ri.Unit.INSTANCE;
    }
}
