package app.aichat.connect

import ai.chat.viewmodel.AIChatsViewModel
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Connecting a project to a chat: the chat menu's project list connects the chosen project, which the chat then carries. */
@RunWith(RobolectricTestRunner::class)
class ConnectProjectEffectTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun waitFor(description: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theChosenProjectIsConnectedToTheChat() {
        val garden = runBlocking {
            focsComponent().projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false,
                unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null,
                timeStamp = 1L))
            focsComponent().projectRepository.getAllProjects().first().single()
        }
        val chat = AIChat("Planting", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "", projectName = "", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        val activity = Robolectric.buildActivity(AIChatActivity::class.java,
            Intent(application, AIChatActivity::class.java).putExtra("aiChat", chat)).setup().get()

        val more = application.getString(R.string.options_icon_desc)
        waitFor(more)
        compose.onNodeWithContentDescription(more).performClick()
        compose.onNodeWithText(application.getString(R.string.ai_project_something)).performClick()
        val connect = application.getString(R.string.text_connect_project)
        waitFor(connect)
        compose.onNodeWithText("Garden").assertExists()
        compose.onNodeWithContentDescription(connect).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isEmpty() }

        val state = ViewModelProvider(activity)[AIChatsViewModel::class.java].uiState.value
        assertEquals(listOf(garden.id, "${garden.id}", "Garden", 200, true),
            listOf(state.projectSingle?.id, state.aiChatSingle?.projectID, state.aiChatSingle?.projectName, state.aiChatSingle?.colorRandom?.green,
                state.isUpdatingSignal))
    }
}
