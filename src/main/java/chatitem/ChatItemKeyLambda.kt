/*
 * Maps a list index to an item key by passing the index and its chat to key.
 */
package chatitem

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

class ChatItemKeyLambda(
    private val key: (Int, AIChat) -> Any,
    private val chats: List<AIChat>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, chats[index])
    }
}
