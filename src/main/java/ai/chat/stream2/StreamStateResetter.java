package ai.chat.stream2;

import B.D0_2;

import Oi.p_2;

import app.di3.BaseApplication;

import android.util.Log;

/**
 * Resets every partial stream at once, so the next request starts from empty buffers.
 */
public final class StreamStateResetter {
    public final StreamState chatState;
    public final UseCaseContext answerState;
    public final H0.j_2 reasoningState;
    public final ClaudeStreamState contentState;
    public final B0.h_2 thinkingState;

    public StreamStateResetter(StreamState chatState, B0.h_2 thinkingState, ClaudeStreamState contentState, H0.j_2 reasoningState, UseCaseContext answerState, BaseApplication context) {
        this.chatState = chatState;
        this.thinkingState = thinkingState;
        this.contentState = contentState;
        this.reasoningState = reasoningState;
        this.answerState = answerState;
    }

    /**
     * Each flag is set before its buffer is cleared. One exception is caught for the whole block,
     * so a failure partway leaves the remaining states unreset and is only logged.
     */
    public final void resetStreamStates() {
        try {
            StreamState streamState = this.chatState;
            streamState.cancelled = true;
            p_2.R(streamState.buffer);
            // thinkingState and answerState only have their builders cleared, and no flag is set
            // for them.
            p_2.R((StringBuilder) this.thinkingState.a);
            ClaudeStreamState contentState = this.contentState;
            contentState.finished = true;
            p_2.R(contentState.buffer);
            H0.j_2 reasoningState = this.reasoningState;
            reasoningState.a = true;
            p_2.R((StringBuilder) reasoningState.c);
            p_2.R(this.answerState.promptBuilder);
            Log.d("RemoteCreateAIChatUseCase", "All stream states reset successfully");
        } catch (Exception e) {
            D0_2.q("Error resetting stream states: ", e.getMessage(), "RemoteCreateAIChatUseCase");
        }
    }
}
