/*
 * Implements the saved blocker repository by handing each operation to a ChatStreamSource:
 * observing reads currentState, inserting calls sendMessage and updating calls streamMessage.
 */
package app.repository;

import kotlinx.coroutines.flow.Flow;

import app.blocker.domain.SavedBlockerRepository;



import ai.chat.stream.ChatStreamSource;

import com.veldelix.focs.feature_focs.data.local.saved_notifications.SaveNotificationDatabase;

import java.util.List;

import model.notification.SaveNotificationModel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NotificationRepositoryImpl implements SavedBlockerRepository {
   /**
    * Receives all three repository operations.
    */
   public final ChatStreamSource dao;

   public NotificationRepositoryImpl(ChatStreamSource dao, SaveNotificationDatabase db) {
      this.dao = dao;
   }

   @Override
   public final Flow<List<SaveNotificationModel>> observeBlockers() {
      return this.dao.currentState();
   }

   @Override
   public final Object insertBlocker(SaveNotificationModel blocker, kotlin.coroutines.Continuation<? super Unit> $completion) {
      Object result = this.dao.sendMessage(blocker, $completion);
      // If the call suspends, the suspension marker is returned so the caller suspends too. Any
      // other result is replaced with Unit, so the source's return value is never passed on.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final Object updateBlocker(SaveNotificationModel blocker, kotlin.coroutines.Continuation<? super Unit> $completion) {
      Object result = this.dao.streamMessage(blocker, $completion);
      // Handles suspension the same way as insertBlocker.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
