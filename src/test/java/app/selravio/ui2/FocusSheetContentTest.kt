package app.selravio.ui2

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project tools sheet: the page's focus box opens it; a free user's tap on the website blocker opens no blocker but the subscription offer, whose chip opens the subscription page. */
@RunWith(RobolectricTestRunner::class)
class FocusSheetContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFreeUsersToolTapIsSentToTheSubscription() {
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L).apply { id = 3 }
        val page = Robolectric.buildActivity(TodoHomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
        compose.onNodeWithText(page.getString(R.string.todo_top_bar_title)).performClick()
        compose.onNodeWithText(page.getString(R.string.project_tools_configuration)).assertExists()

        compose.onNodeWithText(page.getString(R.string.blocked_websites)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Subscribe").fetchSemanticsNodes().isNotEmpty() }
        assertNull("no blocker opens", shadowOf(page).nextStartedActivity)
        compose.onNodeWithText("Subscribe").performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
