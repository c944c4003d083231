/*
 * Continuation for ChatListLoader.loadChats: label holds the resume step and result holds the
 * value it resumes with.
 */
package app.chat3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.get_all_aichats_manuel.GetAllAIChatsManuelUseCase", f = "GetAllAIChatsManuelUseCase.kt", l = {35}, m = "invokeAll")
public final class AIChatsInvokeAllContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatListLoader this$0;

    public AIChatsInvokeAllContinuation(ChatListLoader chatListLoader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = chatListLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the step number in the lower
        // bits, before this object goes back into loadChats.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadChats(this);
    }
}
