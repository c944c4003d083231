/*
 * Saves the API key and model for DeepSeekChatStreamer.handleChatRequest while it waits on a
 * suspension. Resuming stores the result and calls handleChatRequest again with this object.
 */
package ai.chat.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.ai_chat.RemoteCreateDeepSeekRepositoryImpl", f = "RemoteCreateDeepSeekRepositoryImpl.kt", l = {40}, m = "getCreateDeepSeekChatStream")
public final class DeepSeekStreamContinuation extends ContinuationImpl {
    public final DeepSeekChatStreamer repository;

    public String apiKey;

    public String model;

    public Object result;

    public int flags;

    public DeepSeekStreamContinuation(DeepSeekChatStreamer repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Flags the state machine as resumed and re-enters the suspended call.
        this.result = obj;
        // The sign bit marks this object as handleChatRequest's own resumed state rather than a
        // fresh continuation from a caller.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.handleChatRequest(null, null, null, null, null, this);
    }
}
