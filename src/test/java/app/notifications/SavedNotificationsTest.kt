package app.notifications

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.Resource
import app.repository.NotificationRepositoryImpl
import com.veldelix.focs.feature_focs.data.local.saved_notifications.SaveNotificationDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.notification.SaveNotificationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedNotificationsTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), SaveNotificationDatabase::class.java).build()
    private val repository = NotificationRepositoryImpl(db.chatStreamSource(), db)

    @Test
    fun blockedNotificationsAreSavedWithEachFieldInItsPlace() = runBlocking {
        val save = RepositoryCallUseCase(repository)
        assertTrue(save(SaveNotificationModel("Sale", "50% off", 1_000L, "com.example.shop")) is Resource.Success)
        save(SaveNotificationModel("Hi", null, 2_000L, "com.example.chat"))

        val saved = repository.observeBlockers().first()
        assertEquals(listOf(listOf("Sale", "50% off", "com.example.shop", 1_000L, 1), listOf("Hi", null, "com.example.chat", 2_000L, 2)),
            saved.map { listOf(it.title, it.content, it.packageName, it.postTime, it.notificationId) })
        db.close()
    }
}
