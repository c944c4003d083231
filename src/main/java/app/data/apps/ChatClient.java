package app.data.apps;

import flow.MessageFlow;

import app.usecase.insert.InsertAppContinuation;

import archive.usecase.DeleteAppAllUseCaseContinuation;

import java.util.List;

/**
 * Methods taking a continuation are Kotlin suspend functions that return their result or a
 * suspension marker.
 */
public interface ChatClient {
    Object sendMessages(List appInfoList, InsertAppContinuation continuation);
    Object summarizeChat(DeleteAppAllUseCaseContinuation deleteAppAllUseCaseContinuation);
    MessageFlow getMessageStream();
}
