/*
 * Continuation for a suspended call on the AI chat use case. On resume it records the result, sets
 * the sign bit of label and calls addChat again, passing null with itself as the continuation.
 */
package app.usecase.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.update_aichat.UpdateAIChatUseCase", f = "UpdateAIChatUseCase.kt", l = 14, m = "invoke")
public final class UpdateAIChatInvokeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AiChatUseCase useCase;

    public UpdateAIChatInvokeContinuation(AiChatUseCase updateAIChatUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = updateAIChatUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added without clearing the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.addChat(null, this);
    }
}
