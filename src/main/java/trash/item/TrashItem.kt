/*
 * Holds one row of the trash list: a type tag, the source object in its matching slot, and the
 * timestamp, name, encryption flag and key copied from it.
 */
package trash.item

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

class TrashItem(
    val type: String?, val note: Note? = null, val files: Files? = null, val project: Project? = null, val plan: Plan? = null,
    aiChats: AIChat? = null, timeStamp: Long, projectName: String?, encrypted: Boolean, compositeKey: String
) {
    val timeStamp: Long = timeStamp

    val name: String? = projectName

    /**
     * The aiChats constructor argument is exposed under the name chat.
     */
    val chat: AIChat? = aiChats

    val encrypted: Boolean = encrypted

    /**
     * Built from the type prefix plus the source id, such as note_3.
     */
    val id: String = compositeKey

}
