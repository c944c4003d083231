package app.chat.actions

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project page's top bar: it shows the project's name and category, and its menu pins a home-screen shortcut to the project for a subscriber. */
@RunWith(RobolectricTestRunner::class)
class TodoTopBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMenuPinsAShortcutToTheProject() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        EncryptedSharedPreferences.create("premium_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            .edit().putBoolean("is_premium", true).commit()
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L).apply { id = 3 }
        val page = Robolectric.buildActivity(TodoHomeActivity::class.java,
            Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
        compose.onNodeWithText("Garden").assertExists()
        compose.onNodeWithText("Home").assertExists()

        compose.onNodeWithContentDescription(page.getString(R.string.more_options)).performClick()
        compose.onNodeWithText(page.getString(R.string.create_shortcut)).performClick()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); compose.waitForIdle() }
        val shortcut = page.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals(listOf("3", "Garden", "3"), listOf(shortcut.id, shortcut.shortLabel, shortcut.intent!!.getStringExtra("projectID")))
    }
}
