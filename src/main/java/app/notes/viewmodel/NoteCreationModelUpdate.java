package app.notes.viewmodel;

import c0.a1_2;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeNoteCreationAIModel$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class NoteCreationModelUpdate extends xi.SuspendLambda implements Fi.Function2 {
    public final String $modelName;
    public final NoteEditorViewModel this$0;

    public NoteCreationModelUpdate(NoteEditorViewModel noteEditorViewModel, String str, app.coroutine.context.Continuation<? super NoteCreationModelUpdate> continuation) {
        super(2, (app.coroutine.context.Continuation) continuation);
        this.this$0 = noteEditorViewModel;
        this.$modelName = str;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        // The constructor takes the view model, the name, then the continuation. The boolean
        // updates take the continuation second, so keep each order when recreating.
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new NoteCreationModelUpdate(this.this$0, this.$modelName, (app.coroutine.context.Continuation) continuation);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((NoteCreationModelUpdate) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No suspension point follows, so the body finishes within the single call made by invoke.
        // throwOnFailure only rethrows a failed resume result.
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        a1_2 mutableStateFlow = this.this$0.fuiState;
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, this.$modelName, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741807));
        return ri.Unit.INSTANCE;
    }
}
