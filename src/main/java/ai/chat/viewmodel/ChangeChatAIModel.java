/*
 * Records a newly chosen model and provider in the chat view model's UI state. The two strings
 * captured at construction go to AIChatState.copy$default in adjacent slots in one setValue, so
 * observers see both change together. The masks leave every other field as it is. Neither string
 * is checked before it is stored.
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

/**
 * Suspend lambda that captures the view model, the model and the provider. invoke runs the body
 * once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$changeChatAIModel$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeChatAIModel extends SuspendLambda implements Function2<Object, Object, Object> {
    // Passed before provider in the copy call. Swapping the constructor arguments would swap the
    // stored values.
    public final String model;
    public final String provider;
    public final AIChatsViewModel viewModel;

    // The argument order is view model, model, provider. create rebuilds the block using the same
    // order.
    public ChangeChatAIModel(AIChatsViewModel aIChatsViewModel, String str, String str2, Continuation<? super ChangeChatAIModel> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = aIChatsViewModel;
        this.model = str;
        this.provider = str2;
    }

    // Returns a fresh instance carrying the same three captured values.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ChangeChatAIModel(this.viewModel, this.model, this.provider, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeChatAIModel) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // Model and provider sit in neighbouring slots. All other arguments are fillers that
        // copy$default ignores under these masks.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, this.model, this.provider, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -50331649, 4095));
        return Unit.INSTANCE;
    }
}
