package app.notes.viewmodel;

import c0.a1_2;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$goUrl$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class GoUrlUpdate extends xi.SuspendLambda implements Fi.Function2 {
    public final String $url;
    public final NoteEditorViewModel this$0;

    public GoUrlUpdate(NoteEditorViewModel noteEditorViewModel, String str, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
        this.$url = str;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new GoUrlUpdate(this.this$0, this.$url, continuation);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((GoUrlUpdate) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        a1_2 mutableStateFlow = this.this$0.fuiState;
        // An empty string keeps the current goUrl instead of clearing it. With "b" stored, passing
        // "" leaves "b" and passing "c" stores "c". A null url throws before any state is written.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, this.$url.length() == 0 ? ((NoteState) mutableStateFlow.getValue()).goUrl : this.$url, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -24577, 1073741823));
        return ri.Unit.INSTANCE;
    }
}
