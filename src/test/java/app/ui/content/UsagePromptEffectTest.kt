package app.ui.content

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.showProjectHome
import app.di3.sign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rating prompt: from the tenth launch the projects screen asks Play for the review flow (Play is absent here, so
 * its refusal restarts the count and dates the prompt); a user who has rated is not asked.
 */
@RunWith(RobolectricTestRunner::class)
class UsagePromptEffectTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launchProjects() {
        val component = focsComponent()
        showProjectHome(component)
        compose.waitForIdle()
    }

    @Test
    fun theTenthLaunchAsksForAReviewUnlessTheUserHasRated() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val usage = context.getSharedPreferences("app_usage_preferences", Context.MODE_PRIVATE)
        usage.edit().putInt("launch_count", 9).putBoolean("has_rated", true).commit()
        launchProjects()
        assertEquals(10, usage.getInt("launch_count", 0))
        assertEquals(0L, usage.getLong("last_prompt_date", 0))

        usage.edit().putBoolean("has_rated", false).commit()
        launchProjects()
        settle { usage.getInt("launch_count", -1) == 0 }
        assertEquals(0, usage.getInt("launch_count", -1))
        assertNotEquals(0L, usage.getLong("last_prompt_date", 0))
    }
}
