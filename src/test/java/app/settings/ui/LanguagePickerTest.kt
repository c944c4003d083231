package app.settings.ui

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the language: the language row opens the list of languages; picking one's button stores its code and restarts the app at HomeActivity. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedLanguageIsStoredAndTheAppRestarts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LanguagePicker() }
        compose.onAllNodesWithText(activity.getString(R.string.language_title)).onFirst().performClick()
        compose.waitForIdle()
        compose.onAllNodes(isSelectable())[3].performClick() // the rows follow R.array.language: system, en, es, fr
        compose.waitForIdle()

        assertEquals("fr", activity.getSharedPreferences("languages_pref", Context.MODE_PRIVATE).getString("has_languages", null))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertTrue(activity.isFinishing)
        compose.onNodeWithText("Français").assertDoesNotExist()
    }
}
