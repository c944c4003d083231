package app.notes.viewmodel;

import Ri.h0_2;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.User;

@xi.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$getUser$1$1$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserResult extends xi.SuspendLambda implements Fi.Function2 {
    public final app.common.Resource<User> $result;
    public final NoteEditorViewModel this$0;

    public UserResult(app.common.Resource<User> resource, NoteEditorViewModel noteEditorViewModel, app.coroutine.context.Continuation<? super UserResult> continuation) {
        super(2, (app.coroutine.context.Continuation) continuation);
        this.$result = resource;
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final app.coroutine.context.Continuation<ri.Unit> create(Object obj, app.coroutine.context.Continuation<?> continuation) {
        return (app.coroutine.context.Continuation<ri.Unit>) (app.coroutine.context.Continuation) new UserResult(this.$result, this.this$0, (app.coroutine.context.Continuation) continuation);
    }

    @Override // Fi.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UserResult) create(obj, (app.coroutine.context.Continuation) continuation)).invokeSuspend(ri.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NoteEditorViewModel noteEditorViewModel = this.this$0;
        a1_2 mutableStateFlow = noteEditorViewModel.fuiState;
        wi.CoroutineSingletons coroutineSingletons = wi.CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.ResultKt.throwOnFailure(obj);
        app.common.Resource<User> resource = this.$result;
        if (resource instanceof app.common.Resource.Success2) {
            // Success passes the data even when it is null, and the launches below still run in
            // that case.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), (User) ((app.common.Resource.Success2) resource).data, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -2, 1073741823));
            // Both launches come after the state write. They are started independently and neither
            // is awaited here.
            h0_2.c(androidx.lifecycle.L_2.a(noteEditorViewModel), Zi.b_2.c, null, new JoinViewModel(noteEditorViewModel, null), 2);
            h0_2.c(androidx.lifecycle.L_2.a(noteEditorViewModel), Zi.b_2.c, null, new AuthRepository(noteEditorViewModel, null), 2);
            User user = (User) ((app.common.Resource.Success2) resource).data;
            // The third launch needs a non-null user that is either limited or has a Zenith
            // subscription. A null user skips it.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                h0_2.c(androidx.lifecycle.L_2.a(noteEditorViewModel), Zi.b_2.c, null, new EventSystemViewModel(noteEditorViewModel, null), 2);
            }
        } else if (resource instanceof app.common.Resource.Error2) {
            // Falls back to "Error" when the message is null. Nothing is launched on failure.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, ((app.common.Resource.Error2) resource).message != null ? ((app.common.Resource.Error2) resource).message : "Error", false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -262146, 1073741823));
        } else {
            if (!(resource instanceof app.common.Resource.Loading2)) {
                throw new ri.m(0);
            }
        }
        return ri.Unit.INSTANCE;
    }
}
