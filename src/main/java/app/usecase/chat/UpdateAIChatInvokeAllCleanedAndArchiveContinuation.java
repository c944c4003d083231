/*
 * Continuation for a suspended call on the AI chat use case. On resume it records the result, sets
 * the sign bit of label and calls updateChatOptions again, passing null and false with itself as
 * the continuation.
 */
package app.usecase.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.update_aichat.UpdateAIChatUseCase", f = "UpdateAIChatUseCase.kt", l = 44, m = "invokeAllCleanedAndArchive")
public final class UpdateAIChatInvokeAllCleanedAndArchiveContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AiChatUseCase useCase;

    public UpdateAIChatInvokeAllCleanedAndArchiveContinuation(AiChatUseCase updateAIChatUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = updateAIChatUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added without clearing the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.updateChatOptions(null, false, false, this);
    }
}
