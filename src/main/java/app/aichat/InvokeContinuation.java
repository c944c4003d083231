/*
 * Keeps the state of a suspended saveChat call on AIChatUseCase and re-enters it when the awaited
 * result arrives.
 */
package app.aichat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.samplesoft.focs.feature_focs.domain.use_case.ai_chats.delete_aichat.DeleteAIChatUseCase", f = "DeleteAIChatUseCase.kt", l = {18}, m = "invoke")
public final class InvokeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIChatUseCase useCase;

    public InvokeContinuation(AIChatUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resumption, so saveChat continues from the stored label and
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.saveChat(null, this);
    }
}
