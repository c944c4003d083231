/*
 * Holds the suspension state of a call to AiChatListUseCase.loadProjects, so that resuming the
 * coroutine re-enters that method with this object.
 */
package app.aichat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.get_aichats_with_project_id.GetAIChatsProjectWithIdUseCase", f = "GetAIChatsProjectWithIdUseCase.kt", l = {15}, m = "invoke")
public final class GetAIChatsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiChatListUseCase useCase;

    public GetAIChatsContinuation(AiChatListUseCase aiChatListUseCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = aiChatListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value first and sets the sign bit of label, then calls loadProjects
        // again with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadProjects(null, this);
    }
}
