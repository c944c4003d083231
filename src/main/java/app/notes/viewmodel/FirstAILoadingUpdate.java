package app.notes.viewmodel;

import c0.a1_2;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$hasFirstAILoadingHappened$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class FirstAILoadingUpdate extends xi.SuspendLambda implements Fi.Function2 {
    public final NoteEditorViewModel this$0;

    public FirstAILoadingUpdate(NoteEditorViewModel noteEditorViewModel, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        // Recreated per run with only the view model and the new continuation, since nothing else
        // is captured.
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new FirstAILoadingUpdate(this.this$0, continuation);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FirstAILoadingUpdate) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        a1_2 mutableStateFlow = this.this$0.fuiState;
        // All arguments here are constants, so running it twice leaves the state as it was after
        // the first run.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741821));
        return ri.Unit.INSTANCE;
    }
}
