/*
 * Declares a saved-blocker store: a flow of SaveNotificationModel lists plus insert and update
 * calls that take a Continuation, which is Kotlin's suspend-function shape.
 */
package app.blocker.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import model.notification.SaveNotificationModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SavedBlockerRepository {
    Flow<List<SaveNotificationModel>> observeBlockers();

    Object insertBlocker(SaveNotificationModel model, Continuation<? super Unit> cont);

    Object updateBlocker(SaveNotificationModel model, Continuation<? super Unit> cont);
}
