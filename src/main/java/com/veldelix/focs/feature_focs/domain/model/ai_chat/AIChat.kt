/*
 * Serializable record of one AI chat with its display, archive and project settings; chats is
 * stored as one nullable String.
 */
package com.veldelix.focs.feature_focs.domain.model.ai_chat

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import java.io.Serializable

data class AIChat(
    var chatName:String,
    var cleaned:Boolean?,
    var archive: Boolean,
    var colorRandom: RandomColor?,
    var delayed: Boolean,
    var pin: Boolean,
    var encrypted: Boolean = false,
    var projectID: String,
    var projectName: String,
    var model: String,
    var timeStamp: Long,
    var chats: String?
) : Serializable {
    /**
     * Because id is outside the constructor, equals, hashCode and copy ignore it, and it stays
     * null until assigned.
     */
    var id: Int? = null
}
