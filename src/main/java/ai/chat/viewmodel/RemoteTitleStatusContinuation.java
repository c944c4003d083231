/*
 * Suspend lambda that writes a captured boolean, named for whether the conversation title was
 * extracted, into the AIChatsViewModel UI state. It holds the view model and that flag, rebuilds
 * itself with both through create, and makes one state update with no suspension.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$remoteAIChatTitleStatus$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoteTitleStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIChatsViewModel this$0;
    // Stored as is, so this lambda can either set or clear the value.
    public final boolean $isConversationTitleExtracted;

    // Takes the continuation before the flag, unlike the sibling lambdas; create follows the same
    // order.
    public RemoteTitleStatusContinuation(AIChatsViewModel aIChatsViewModel, Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = aIChatsViewModel;
        this.$isConversationTitleExtracted = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoteTitleStatusContinuation(this.this$0, continuation, this.$isConversationTitleExtracted);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteTitleStatusContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any state change.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiStateFlow;
        // The flag is the only value in this copy that comes from the lambda; the rest are fixed
        // null, false or zero arguments.
        mutableStateFlow.setValue(AIChatState.copy((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, this.$isConversationTitleExtracted, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -129, 4095));
        return Unit.INSTANCE;
    }
}
