package app.blocker9

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import app.data.files.FileRecord
import app.di3.focsComponent
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification blocker list follows the stored blockers: once it has read them, two more saved by an editor's view model are listed too. */
@RunWith(RobolectricTestRunner::class)
class BlockerListFollowsSavesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun blockersSavedWhileTheListIsOpenAreListed() {
        val component = focsComponent()
        runBlocking { component.nBlockersRepository.get().insertItem(FileRecord("Work chats", true, "[\"com.example.chat\"]", 4L, "[]")) }
        ActivityScenario.launch(LanreLixActivity::class.java).use {
            compose.waitUntil(5_000) { shown("Work chats") }
            val editor = component.viewModel("app.blocker9.BlockerViewModel", SavedStateHandle()) as BlockerViewModel
            editor.onEvent(BlockerAction.InsertNBlocker(FileRecord("Quiet chats", true, "[\"com.example.chat\"]", 5L, "[]")))
            editor.onEvent(BlockerAction.InsertNBlocker(FileRecord("Quiet mail", true, "[\"com.example.mail\"]", 6L, "[]")))
            compose.waitUntil(5_000) { shown("Quiet chats") && shown("Quiet mail") }
        }
    }
}
