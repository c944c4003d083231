package app.blocker.domain;

import app.notifications.DeleteSavenContinuation;
import app.notifications.insert.InsertSavenContinuation;
import model.notification.SaveNotificationModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Writes take an explicit continuation and return either the suspension marker or the completed
 * value.
 */
public interface SavedBlockerRepository {
    Flow<List<SaveNotificationModel>> observeBlockers();

    Object insertBlocker(SaveNotificationModel model, DeleteSavenContinuation cont);

    Object updateBlocker(SaveNotificationModel model, InsertSavenContinuation cont);
}
