/*
 * Stores a Chat in the view model's UI state when run as a coroutine. The captured Chat is passed
 * to AIChatState.copy$default in a single slot, and the masks keep every other field at its
 * current value. Only that one reference is replaced.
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
 * Suspend lambda that captures a Chat and the view model. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$updateAIChatCreatingSingle$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAIChatCreatingSingle extends SuspendLambda implements Function2<Object, Object, Object> {
    // Stored in state as given. This block makes no copy of it.
    public final Chat chat;
    public final AIChatsViewModel viewModel;

    // Takes the Chat before the view model, and create passes them in that same order.
    public UpdateAIChatCreatingSingle(Chat chat, AIChatsViewModel aIChatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = aIChatsViewModel;
        this.chat = chat;
    }

    // Returns a fresh instance with the same chat and view model.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateAIChatCreatingSingle(this.chat, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateAIChatCreatingSingle) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // The chat is the only value this call writes. All other arguments are fillers ignored
        // under these masks.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, this.chat, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -131073, 4095));
        return Unit.INSTANCE;
    }
}
