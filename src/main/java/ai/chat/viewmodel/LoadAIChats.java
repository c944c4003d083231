/*
 * Maps one Resource emitted while the chat list loads onto the view model's UI state. Success
 * stores the list, using an empty list when the payload is null. Error stores an empty list
 * together with a true flag and a message built by StringFormatter. Loading writes true into one
 * slot. Each branch reads uiState, copies it with copy$default and sets it back, so fields the
 * masks leave defaulted keep their values. Any other Resource subtype throws
 * NoWhenBranchMatchedException.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import app.common.Resource;
import app.compose.animation.StringFormatter;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;

import java.util.List;

/**
 * Each instance wraps one emitted Resource. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$getAIChats$1$1$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAIChats extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emission to apply. On success its data is read as a List of AIChat.
    public final Resource<List<AIChat>> result;
    public final AIChatsViewModel viewModel;

    public LoadAIChats(AIChatsViewModel aIChatsViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.result = resource;
        this.viewModel = aIChatsViewModel;
    }

    // Returns a fresh instance with the same view model and resource.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LoadAIChats(this.viewModel, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAIChats) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Read before the failure check and used only inside the branches.
        MutableState mutableStateFlow = this.viewModel.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<List<AIChat>> resource = this.result;
        // Success2 is tested first, so a Success2 with null data still takes the success branch.
        boolean z = resource instanceof Resource.Success2;
        // A single empty list serves both the null-data fallback and the Error branch.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (z) {
            AIChatState aIChatState = (AIChatState) mutableStateFlow.getValue();
            List list = (List) ((Resource.Success2) resource).data;
            // Example: a Success2 whose data is null stores an empty list, not null, so readers of
            // the list slot get a List on this path.
            if (list == null) {
                list = emptyList;
            }
            mutableStateFlow.setValue(AIChatState.copy$default(aIChatState, null, null, list, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -524357, -1, 4095));
        } else if (resource instanceof Resource.Error2) {
            // Error writes the empty list, plus true and the formatted message into two later
            // slots. The exact text depends on StringFormatter.format.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, emptyList, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, true, StringFormatter.format("Error ", ((Resource.Error2) resource).message), null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1572933, -1, 4095));
        } else {
            // Any Resource other than the three known subtypes ends here.
            if (!(resource instanceof Resource.Loading2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Loading writes true into one slot while the request is pending.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, true, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -65, -1, 4095));
        }
        return Unit.INSTANCE;
    }
}
