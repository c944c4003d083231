package app.ai.chat

import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object AIChatsSectionKt {
    /** The AI chats section's header, shown while [visible]; [isDark] picks its text colour. */
    fun AIChatsSection(changed: Int, composer: Composer, isDark: State<Boolean>, viewModel: AIChatsViewModel, visible: Boolean) {
        (@Composable {
            if (visible) Text("AI chats", Modifier.fillMaxWidth().padding(16.dp, 8.dp), color = if (isDark.value) Color.White else Color.Black)
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
