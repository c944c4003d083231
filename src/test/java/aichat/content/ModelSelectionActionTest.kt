package aichat.content

import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import app.icons.IconResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the chat's model: each entry of the model menu sets the model the chat sends to, the name it shows and the logo for the user's plan. */
@RunWith(RobolectricTestRunner::class)
class ModelSelectionActionTest {
    @Test
    fun eachEntrySetsTheChatsModelItsNameAndLogo() {
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val shownName = mutableStateOf("")
        val logo = mutableIntStateOf(0)
        fun chosen() = chats.uiState.value.let { listOf(it.selectAIModel, it.selectAIModelChatMessage, shownName.value, logo.intValue) }
        val openAI = IconResource.OpenAILogo.resId
        val openAIWhite = IconResource.OpenAILogoWhite.resId

        for ((entry, expected) in listOf(
            O4MiniAction(false, chats, shownName, logo) to listOf("o4-mini", "GPT o4 mini", "GPT o4 mini", openAI),
            ModelSelectionAction(true, chats, shownName, logo, 1) to listOf("gpt-4.1", "GPT 4.1", "GPT 4.1", openAIWhite),
            ModelSelectionAction(false, chats, shownName, logo, 0) to listOf("gpt-4.1-mini", "GPT 4.1 mini", "GPT 4.1 mini", openAI),
            DallE3Action(false, chats, shownName, logo) to listOf("dall-e-3", "DALL-E 3", "DALL-E 3", openAI),
        )) {
            entry.invoke()
            settle { chats.uiState.value.selectAIModel == expected[0] }
            assertEquals(expected, chosen())
        }
    }
}
