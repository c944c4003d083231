/*
 * Keeps the suspended state of one coroutine call on AIChatUseCase and resumes it through
 * deleteChatFiles. A key, two iterators and four indices live in its fields across suspension
 * points, and label records which point to continue from.
 */
package app.aichat;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.samplesoft.focs.feature_focs.domain.use_case.ai_chats.delete_aichat.DeleteAIChatUseCase", f = "DeleteAIChatUseCase.kt", l = {28, 36, 41}, m = "invokeAll")
public final class InvokeAllContinuation extends ContinuationImpl {
    public String chatKey;
    public int firstIndex;
    public Iterator firstIterator;
    public int secondIndex;
    public Iterator secondIterator;
    public int thirdIndex;
    public int fourthIndex;
    public int label;
    public Object result;
    public final AIChatUseCase useCase;

    public InvokeAllContinuation(AIChatUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells deleteChatFiles it is being resumed with this
        // object, so it reuses it instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.deleteChatFiles(null, this);
    }
}
