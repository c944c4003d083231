/*
 * Exposes an untyped Flow of the current stream state and two suspend calls that send or stream a
 * notification model.
 */
package ai.chat.stream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.notification.SaveNotificationModel;

public interface ChatStreamSource {
    Flow currentState();

    Object sendMessage(SaveNotificationModel model, Continuation<? super Unit> continuation);

    Object streamMessage(SaveNotificationModel model, Continuation<? super Unit> continuation);
}
