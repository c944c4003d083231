package app.countries

import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.google.firebase.ai.type.Content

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
                val placeable = target as androidx.compose.ui.layout.Placeable
                with(p1 as androidx.compose.ui.layout.Placeable.PlacementScope) { placeable.place(0, 0) }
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
                // Room's own open callback (internal to the library, whose class serves it): nothing here builds this kind.
            }

            5 -> {
                // A library modifier node's event lambda (internal to the library): nothing here builds this kind.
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
