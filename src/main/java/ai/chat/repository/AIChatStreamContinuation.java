/*
 * Holds the locals of GptChatRepository.sendChatMessage while that call is suspended, so it can
 * resume where it stopped. invokeSuspend stores the resumed value and calls sendChatMessage again
 * with this object. The method then reads its saved key, prompt, lists, iterator and counters back
 * from these fields.
 */
package ai.chat.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.ai_chat.RemoteCreateAIChatRepositoryImpl", f = "RemoteCreateAIChatRepositoryImpl.kt", l = {59}, m = "getCreateAIChatStream")
public final class AIChatStreamContinuation extends ContinuationImpl {
    public final GptChatRepository repository;

    public String apiKey;

    public String systemPrompt;

    public List messages;

    public List attachments;

    public List tools;

    public Iterator messageIterator;

    public int count;

    public int index;

    public Object result;

    public int stateFlags;

    public AIChatStreamContinuation(GptChatRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Flags the state machine as resumed and re-enters the suspended call.
        this.result = obj;
        // Setting the sign bit lets sendChatMessage recognise this object as its own resumed frame
        // rather than a new caller continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.sendChatMessage(null, null, null, null, null, this);
    }
}
