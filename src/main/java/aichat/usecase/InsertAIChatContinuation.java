/*
 * Holds the suspended state of InsertAIChatUseCase.invoke between resumptions: result receives the
 * value delivered on resume, state carries the resume point, and owner is the use case re-entered
 * by invokeSuspend.
 */
package aichat.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.insert_aichat.InsertAIChatUseCase", f = "InsertAIChatUseCase.kt", l = 14, m = "invoke")
public final class InsertAIChatContinuation extends ContinuationImpl
{
    public final InsertAIChatUseCase owner;
    public Object result;
    public int state;

    public InsertAIChatContinuation(InsertAIChatUseCase owner, ContinuationImpl cc)
    {
        // The caller's continuation goes to the superclass so that finishing this call resumes
        // whoever awaited it.
        super(cc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sign bit marks the continuation as resumed
        state |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
