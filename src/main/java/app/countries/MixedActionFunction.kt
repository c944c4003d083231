package app.countries

import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.db.SupportSQLiteDatabase
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.google.firebase.ai.type.Content
import kotlinx.coroutines.launch

/**
 * Single-argument callbacks merged into one class. [kind] selects the callback, [target] holds its captured value
 * and the argument is passed to [invoke].
 */
class MixedActionFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as (TextFieldValue) -> Unit).invoke(p1 as TextFieldValue)
            }

            1 -> {
                val placeable = target as L0.Y_2
                L0.Y_2.a_2.e(p1 as L0.Y_2.a_2, placeable, 0, 0)
            }

            2 -> {
                val calculateStart = target as Bundle
                val horizontal = p1 as String
                // Returns true when the bundle lacks the key, which makes this a predicate. This
                // kind returns a Boolean rather than Unit.
                return !calculateStart.containsKey(horizontal)
            }

            3 -> {
                val viewModel = target as AIChatsViewModel
                val baseURL = p1 as List<Uri>
                // An empty selection sends no event, so cancelling a picker leaves the current
                // selection unchanged.
                if (baseURL.isNotEmpty()) {
                    viewModel.onEvent(AiChatIntent.SelectUris(baseURL))
                }
            }

            4 -> {
                val roomDatabase = target as c4.p_2
                val supportSQLiteDatabase = p1 as SupportSQLiteDatabase
                // Stores the opened database on the captured object's g field.
                roomDatabase.g = supportSQLiteDatabase
            }

            5 -> {
                val node = target as lj.t_2
                val offset = p1 as u0.b_2
                node.r1().launch(block = lj.s_2.a(node, offset, null))
            }

            else -> {
                val systemPrompt = target as Message
                val second = p1 as Content.Builder
                second.addText(systemPrompt.content)
            }
        }
        // All kinds except kind 2 return Unit.
        return Unit
    }
}
