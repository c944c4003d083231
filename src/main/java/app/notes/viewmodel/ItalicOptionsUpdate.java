package app.notes.viewmodel;

import c0.a1_2;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeItalicOptions$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ItalicOptionsUpdate extends xi.SuspendLambda implements Fi.Function2 {
    public final boolean $italic;
    public final NoteEditorViewModel this$0;

    public ItalicOptionsUpdate(NoteEditorViewModel noteEditorViewModel, app.coroutine.context.Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
        this.$italic = z;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the new continuation, carrying the same view
        // model and flag.
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new ItalicOptionsUpdate(this.this$0, continuation, this.$italic);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ItalicOptionsUpdate) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        a1_2 mutableStateFlow = this.this$0.fuiState;
        // Every other argument is a fixed constant. Only $italic comes from the caller, and the
        // new state is built from the value read just before it.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, this.$italic, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -2097153, 1073741823));
        return ri.Unit.INSTANCE;
    }
}
