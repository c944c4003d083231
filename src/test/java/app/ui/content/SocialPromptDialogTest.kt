package app.ui.content

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.showProjectHome
import app.di3.sign
import com.veldelix.focs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The follow prompt: the projects screen's launch that reaches the count shows it, and its Instagram button opens the page in the app and closes it. */
@RunWith(RobolectricTestRunner::class)
class SocialPromptDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFollowPromptOpensInstagramAndCloses() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val follow = context.getSharedPreferences("social_media_follow_preferences", Context.MODE_PRIVATE)
        follow.edit().putInt("launch_count", 19).commit()
        showProjectHome()
        val title = context.getString(R.string.follow_us_title)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, follow.getInt("launch_count", -1))

        compose.onNodeWithText(context.getString(R.string.follow_us_instagram)).performClick()
        compose.waitForIdle()
        val opened = generateSequence { shadowOf(context).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("com.instagram.android", opened.`package`)
        assertEquals("instagram.com", opened.data!!.host)
        compose.onNodeWithText(title).assertDoesNotExist()
    }
}
