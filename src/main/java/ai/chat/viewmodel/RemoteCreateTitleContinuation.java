/*
 * Suspend lambda that applies one Resource result of a chat-title request to the AIChatsViewModel
 * UI state. A success carrying data first adds its token count to fCoinSpent and then appends the
 * returned title text to the current title. An error stores its message, or "Error!" when it has
 * none, in the same argument slot the success path uses for the title. A loading result changes
 * nothing, and each result is handled by short state updates with no suspension.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatTitle;

import app.common.Resource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$remoteCreateAIChatTitle$1$1$2$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoteCreateTitleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The result being applied; it is matched against three subclasses, and any other subclass
    // throws.
    public final Resource<EmittedAIChatTitle> $titleResult;
    public final AIChatsViewModel this$0;

    public RemoteCreateTitleContinuation(AIChatsViewModel aIChatsViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$titleResult = resource;
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoteCreateTitleContinuation(this.this$0, this.$titleResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteCreateTitleContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = this.this$0.uiStateFlow;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<EmittedAIChatTitle> resource = this.$titleResult;
        if (resource instanceof Resource.Success2) {
            EmittedAIChatTitle emittedAIChatTitle = (EmittedAIChatTitle) ((Resource.Success2) resource).data;
            // A success whose data is null leaves the state untouched.
            if (emittedAIChatTitle != null) {
                AIChatState value = (AIChatState) mutableStateFlow.getValue();
                // fCoinSpent is read before the first write, so the sum builds on the current
                // total. Example: 120 already spent plus a token count of 30 writes 150.
                int i2 = ((AIChatState) mutableStateFlow.getValue()).fCoinSpent;
                mutableStateFlow.setValue(AIChatState.copy(value, null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, emittedAIChatTitle.getTokenCount() + i2, 0, false, false, false, false, false, false, null, false, null, -1, -1, 4093));
                String str = ((AIChatState) mutableStateFlow.getValue()).getAiChatTitle();
                // A missing title counts as empty, so the first piece becomes the whole title;
                // after that, pieces join with no separator, e.g. "Weekly" then " plan" gives
                // "Weekly plan".
                if (str == null) {
                    str = "";
                }
                // Copies the state written just above, so the new coin total is kept.
                mutableStateFlow.setValue(AIChatState.copy((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, str + emittedAIChatTitle.getTitle(), false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -257, 4095));
            }
        } else if (resource instanceof Resource.Error2) {
            AIChatState value2 = (AIChatState) mutableStateFlow.getValue();
            String str2 = ((Resource.Error2) resource).message;
            if (str2 == null) {
                // Fallback text used when the error carries no message.
                str2 = "Error!";
            }
            mutableStateFlow.setValue(AIChatState.copy(value2, null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, str2, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -257, 4095));
        } else if (!(resource instanceof Resource.Loading2)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
