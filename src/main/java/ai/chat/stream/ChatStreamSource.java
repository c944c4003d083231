package ai.chat.stream;

import Ui.S_2;

import app.notifications.DeleteSavenContinuation;

import app.notifications.insert.InsertSavenContinuation;

import model.notification.SaveNotificationModel;

/**
 * Both message methods take a continuation last and return Object, so their result can arrive
 * after the call returns.
 */
public interface ChatStreamSource {
    S_2 currentState();

    Object sendMessage(SaveNotificationModel model, DeleteSavenContinuation continuation);

    Object streamMessage(SaveNotificationModel model, InsertSavenContinuation continuation);
}
