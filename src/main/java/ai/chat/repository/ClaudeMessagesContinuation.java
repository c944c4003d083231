/*
 * Keeps the state of ClaudeChatRepository.buildClaudeMessages across a suspension. The chat, the
 * source and tool-result lists, the list being built, two iterators and several counters are saved
 * here. invokeSuspend records the resumed value and re-enters buildClaudeMessages with this
 * object, so the conversion loop continues from its saved position.
 */
package ai.chat.repository;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.ai_chat.RemoteCreateClaudeRepositoryImpl", f = "RemoteCreateClaudeRepositoryImpl.kt", l = {74}, m = "convertToClaudeMessages")
public final class ClaudeMessagesContinuation extends ContinuationImpl {
    public final ClaudeChatRepository repository;

    public Chat chat;

    public List sourceMessages;

    public List toolResults;

    public List convertedMessages;

    public List pendingMessages;

    public Iterator messageIterator;

    public Iterator toolIterator;

    public int index;

    public int size;

    public int count;

    public int flags;

    public Object result;

    public int stateFlags;

    public ClaudeMessagesContinuation(ClaudeChatRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Flags the state machine as resumed and re-enters the suspended call.
        this.result = obj;
        // With the sign bit set, buildClaudeMessages sees that this object already belongs to it
        // and reuses it instead of creating a new one.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.buildClaudeMessages(null, null, null, this);
    }
}
