package chatitem

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * Returning null puts every chat in a single reuse pool.
 */
class ChatItemContentTypeLambda(private val chats: List<AIChat>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every chat shares the default content type; the lookup still checks the index
        chats[index]
        return null
    }
}
