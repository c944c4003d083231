/*
 * Coroutine body that reacts to a captured authentication result. When true, it starts a user
 * fetch on the IO dispatcher in the view model's scope. When false, it clears the first property
 * of uiState, the one UserStateUpdate fills with the loaded User. The boolean is fixed at
 * construction and carried through create, and invoke runs create then invokeSuspend.
 */
package ai.chat.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$listenAuth$1$1$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ListenAuthUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $authenticated;
    public final AIChatsViewModel this$0;

    public ListenAuthUpdate(AIChatsViewModel aIChatsViewModel, Continuation continuation2, boolean z2) {
        super(2, continuation2);
        // Stored before the view model reference. Only the value matters, since invokeSuspend
        // reads it once per run.
        this.$authenticated = z2;
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ListenAuthUpdate(this.this$0, continuation2, this.$authenticated);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenAuthUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z2 = this.$authenticated;
        AIChatsViewModel aIChatsViewModel = this.this$0;
        // A true value never touches uiState here; any user change comes later from the launched
        // fetch.
        if (z2) {
            CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(aIChatsViewModel);
            // launch returns at once, so this coroutine finishes without waiting for the fetch.
            // The fetch runs as its own job in the view model scope and is cancelled when that
            // scope is.
            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new GetUserCoroutine(aIChatsViewModel).invoke(c));
        } else {
            MutableState mutableStateFlow = aIChatsViewModel.uiState;
            // -2 clears only bit 0 of the first mask and the other masks keep everything. Only the
            // first property changes, to the null passed first, so the stored user is dropped.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -2, -1, 4095));
        }
        return Unit.INSTANCE;
    }
}
