/*
 * Plain holder for one item: nullable note, project, plan and AI chat payloads, plus title, tag,
 * pin flag, creation time and string ID.
 */
package model.snapshot

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

class ItemSnapshot(
    val title: String?,
    val note: Note?,
    val project: Project?,
    val plan: Plan?,
    val aiChat: AIChat?,
    val createdAt: Long,
    val tag: String?,
    val isPinned: Boolean,
    val id: String
)
