/*
 * Puts one AIChat into the chat view model's UI state when run as a coroutine. The captured chat
 * goes into a single slot of AIChatState.copy$default, and the masks keep every other field at its
 * current value.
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

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;

/**
 * Suspend lambda that captures an AIChat and the view model. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$updateAIChatSingle$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAIChatSingle extends SuspendLambda implements Function2<Object, Object, Object> {
    // Stored in state as given, with no checks in this block.
    public final AIChat chat;
    public final AIChatsViewModel viewModel;

    // Takes the AIChat before the view model, and create keeps that order.
    public UpdateAIChatSingle(AIChat aIChat, AIChatsViewModel aIChatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = aIChatsViewModel;
        this.chat = aIChat;
    }

    // Returns a fresh instance with the same chat and view model.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateAIChatSingle(this.chat, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateAIChatSingle) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // One setValue replaces only the chat slot. The current value is read immediately before,
        // so other fields carry over unchanged.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, this.chat, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -2, 4095));
        return Unit.INSTANCE;
    }
}
