package app.data.apps;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Methods taking a continuation are Kotlin suspend functions that return their result or a
 * suspension marker.
 */
public interface ChatClient {
    Object sendMessages(List appInfoList, Continuation continuation);
    Object summarizeChat(Continuation deleteAppAllUseCaseContinuation);
    Flow getMessageStream();
}
