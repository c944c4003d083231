package app.notes.viewmodel;

import Ri.h0_2;

import c0.a1_2;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$listenAuth$1$1$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class AuthStateUpdate extends xi.SuspendLambda implements Fi.Function2 {
    public final boolean $authenticated;
    public final NoteEditorViewModel this$0;

    public AuthStateUpdate(NoteEditorViewModel noteEditorViewModel, app.coroutine.context.Continuation continuation, boolean z) {
        super(2, continuation);
        this.$authenticated = z;
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        boolean z = this.$authenticated;
        // The flag is copied into the new instance so the rerun sees the same authentication
        // value.
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new AuthStateUpdate(this.this$0, continuation, z);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthStateUpdate) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        boolean z = this.$authenticated;
        NoteEditorViewModel noteEditorViewModel = this.this$0;
        // When signed in, the state is not touched here. Only GetUserLambda is launched, and it is
        // not awaited.
        if (z) {
            h0_2.c(androidx.lifecycle.L_2.a(noteEditorViewModel), Zi.b_2.c, null, new GetUserLambda(noteEditorViewModel, null), 2);
        } else {
            a1_2 mutableStateFlow = noteEditorViewModel.fuiState;
            // Passes null in the same position, and with the same trailing masks, that UserResult
            // uses to store a loaded user.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -2, 1073741823));
        }
        return ri.Unit.INSTANCE;
    }
}
