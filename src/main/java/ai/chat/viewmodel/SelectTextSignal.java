/*
 * Applies a text-selection toggle for a chat message to the UI state. The captured flag is written
 * into two separate slots of AIChatState, and the captured Chat into a third. All three go through
 * one copy$default call and a single setValue, so observers see them change together. Other fields
 * keep their current values.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

/**
 * Suspend lambda that captures the view model, a flag and a Chat. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$selectTextSignal$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectTextSignal extends SuspendLambda implements Function2<Object, Object, Object> {
    // Passed straight into the state with no checks.
    public final Chat chat;
    // Written into two slots, so both hold the same value after this block runs.
    public final boolean flag;
    public final AIChatsViewModel viewModel;

    public SelectTextSignal(AIChatsViewModel aIChatsViewModel, boolean z, Chat chat, Continuation<? super SelectTextSignal> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = aIChatsViewModel;
        this.flag = z;
        this.chat = chat;
    }

    // Returns a fresh instance with the same view model, flag and chat.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SelectTextSignal(this.viewModel, this.flag, this.chat, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectTextSignal) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // One write for all three values. Splitting it into separate setValue calls would let an
        // observer see the flag and the chat out of step.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, this.flag, false, false, null, null, false, null, false, false, false, false, null, this.flag, this.chat, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -131073, -13, 4095));
        return Unit.INSTANCE;
    }
}
