/*
 * Returns four stream state holders and a prompt builder to an idle state in one call. It marks
 * the chat and reasoning streams cancelled and the content stream finished, and empties every
 * buffer. Any exception is logged rather than thrown.
 */
package ai.chat.stream2;

import app.vector.VectorData;

import kotlin.text.StringsKt;

import app.di3.BaseApplication;

import android.util.Log;

public final class StreamStateResetter {
    public final StreamState chatState;
    public final UseCaseContext answerState;
    public final ChatStreamState reasoningState;
    public final ClaudeStreamState contentState;
    public final VectorData thinkingState;

    public StreamStateResetter(StreamState chatState, VectorData thinkingState, ClaudeStreamState contentState, ChatStreamState reasoningState, UseCaseContext answerState, BaseApplication context) {
        this.chatState = chatState;
        this.thinkingState = thinkingState;
        this.contentState = contentState;
        this.reasoningState = reasoningState;
        this.answerState = answerState;
    }

    /**
     * The steps run in order inside one try, so if one throws, the states after it keep their old
     * flags and text, and only the error message is logged under this tag.
     */
    public final void resetStreamStates() {
        try {
            StreamState streamState = this.chatState;
            streamState.setCancelled(true);
            StringsKt.clear(streamState.getBuffer());
            StringsKt.clear(this.thinkingState.getBuffer());
            ClaudeStreamState contentState = this.contentState;
            contentState.setFinished(true);
            StringsKt.clear(contentState.getBuffer());
            ChatStreamState reasoningState = this.reasoningState;
            reasoningState.setCancelled(true);
            StringsKt.clear(reasoningState.getBuffer());
            StringsKt.clear(this.answerState.getPromptBuilder());
            Log.d("RemoteCreateAIChatUseCase", "All stream states reset successfully");
        } catch (Exception e) {
            Log.e("RemoteCreateAIChatUseCase", "Error resetting stream states: " + e.getMessage());
        }
    }
}
