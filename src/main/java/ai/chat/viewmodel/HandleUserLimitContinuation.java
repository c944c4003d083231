/*
 * Continuation object for the suspend function handleUserLimit, holding its last resume result and
 * its state-machine label. Resuming it re-enters handleUserLimit with this same continuation.
 */
package ai.chat.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel", f = "AIChatsViewModel.kt", l = {1311, 1321, 1331}, m = "handleUserLimit")
public final class HandleUserLimitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIChatsViewModel this$0;

    public HandleUserLimitContinuation(AIChatsViewModel aIChatsViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so that handleUserLimit treats the call as a
        // resumption of this continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AIChatsViewModel.handleUserLimit(this.this$0, null, this);
    }
}
