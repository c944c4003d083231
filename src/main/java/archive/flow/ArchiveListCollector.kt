package archive.flow

import app.common.Quadruple
import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import model.snapshot.ItemSnapshot
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Turns each combined snapshot into one flat archive list and passes it downstream.
 */
class ArchiveListCollector(
    private val collector: FlowCollector<Resource<List<ItemSnapshot>>>
): FlowCollector<Quadruple<List<Project>, List<Note>, List<Plan>, List<AIChat>>> {
    override suspend fun emit(value: Quadruple<List<Project>, List<Note>, List<Plan>, List<AIChat>>) {
        val (projects, notes, plans, aiChats) = value

        // Items are ordered projects, notes, plans, chats, with no sorting by date. uniqueId gets
        // a type prefix, so project 5 and note 5 stay distinct as "project_5" and "note_5".
        val uiList = mutableListOf<ItemSnapshot>()

        // Throws if trash or archive is null. Unlike the other types, encrypted projects are kept.
        projects.filter { !it.trash!! && it.archive!! }.forEach { project ->
            uiList += ItemSnapshot(
                itemType = "project",
                note = null,
                project = project,
                plan = null,
                aiChat = null,
                dateTimeUTC = project.timeStamp,
                category = project.category,
                isEncrypted = project.encrypted,
                uniqueId = "project_${project.id!!}"
            )
        }

        // Encrypted notes, plans and chats are left out, so their isEncrypted is always false
        // here.
        notes.filter { !it.cleaned && it.archive && !it.encrypted }.forEach { note ->
            uiList += ItemSnapshot(
                itemType = "note",
                note = note,
                project = null,
                plan = null,
                aiChat = null,
                dateTimeUTC = note.timeStamp,
                category = note.projectName,
                isEncrypted = note.encrypted,
                uniqueId = "note_${note.id!!}"
            )
        }

        plans.filter { !it.cleaned!! && it.archive && !it.encrypted }.forEach { plan ->
            uiList += ItemSnapshot(
                itemType = "plan",
                note = null,
                project = null,
                plan = plan,
                aiChat = null,
                dateTimeUTC = plan.timeStamp,
                category = plan.projectName,
                isEncrypted = plan.encrypted,
                uniqueId = "plan_${plan.id!!}"
            )
        }

        aiChats.filter { !it.cleaned!! && it.archive && !it.encrypted }.forEach { aiChat ->
            uiList += ItemSnapshot(
                itemType = "aiChat",
                note = null,
                project = null,
                plan = null,
                aiChat = aiChat,
                dateTimeUTC = aiChat.timeStamp,
                category = aiChat.projectName,
                isEncrypted = aiChat.encrypted,
                uniqueId = "aiChat_${aiChat.id!!}"
            )
        }


        // An empty archive is sent as an Error rather than an empty Success.
        if (uiList.isNotEmpty()) {
            collector.emit(Resource.Success(uiList))
        } else {
            collector.emit(Resource.Error("Archive list is empty"))
        }
    }
}
