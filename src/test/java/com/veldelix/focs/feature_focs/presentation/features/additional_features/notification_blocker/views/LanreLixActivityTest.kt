package com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.files.FileRecord
import app.di3.focsComponent
import app.notifications.RepositoryCallUseCase
import com.veldelix.focs.R
import kotlinx.coroutines.runBlocking
import model.notification.SaveNotificationModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification blocker screen: its first tab lists the stored notification blockers (each by its name, with the apps it blocks), its second the notifications they blocked. */
@RunWith(RobolectricTestRunner::class)
class LanreLixActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun blockersAndTheNotificationsTheyBlockedAreListedOnTheirTabs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).setApplicationIcon("com.example.chat",
            BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        runBlocking {
            component.nBlockersRepository.get().insertItem(FileRecord("Chat apps", true, "[\"com.example.chat\"]", 5L, "[]"))
            RepositoryCallUseCase(component.saveNotificationRepository.get())(SaveNotificationModel("Sale", "50% off", 1_000L, "com.example.shop"))
        }
        val blockedApp = context.getString(R.string.blocker_app_icon_desc, "com.example.chat")
        ActivityScenario.launch(LanreLixActivity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(blockedApp).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(blockedApp).assertIsDisplayed()
            compose.onNodeWithText("Chat apps").assertIsDisplayed()
            compose.onNodeWithText("Sale").assertDoesNotExist()

            compose.onNodeWithText(context.getString(R.string.saved_notification)).performClick()
            waitFor("Sale")
            compose.onNodeWithText("Sale").assertIsDisplayed()
        }
    }
}
