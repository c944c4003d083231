/*
 * Resumption state for a suspended GetAIChatUseCase.getChat call. On resume it saves the result,
 * marks label, and calls getChat again with 0 and this object.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.get_aichat_id.GetAIChatIDUseCase", f = "GetAIChatIDUseCase.kt", l = 11, m = "invoke")
public final class GetAIChatIdInvokeContinuation extends ContinuationImpl
{
    public final GetAIChatUseCase useCase;
    public Object result;
    public int label;

    public GetAIChatIdInvokeContinuation(GetAIChatUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low 31 bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getChat(0, this);
    }
}
