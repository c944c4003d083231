/*
 * Turns one combined snapshot of projects, notes, plans and AI chats into a flat list of archived
 * items, then passes it downstream wrapped in a Resource. ArchiveListCollector sits between a flow
 * of quadruples and an outer collector. Each quadruple it receives is filtered, mapped to
 * ItemSnapshot records and re-emitted as Success, or as Error when no item qualifies. It keeps no
 * state between emissions, so every upstream value that maps without throwing produces one
 * downstream emission built from scratch.
 */
package archive.flow

import app.common.Quadruple
import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import model.snapshot.ItemSnapshot
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

class ArchiveListCollector(
    private val collector: FlowCollector<Resource<List<ItemSnapshot>>>
): FlowCollector<Quadruple<List<Project>, List<Note>, List<Plan>, List<AIChat>>> {
    override suspend fun emit(value: Quadruple<List<Project>, List<Note>, List<Plan>, List<AIChat>>) {
        val (projects, notes, plans, aiChats) = value

        // Items are ordered projects, notes, plans, chats, with no sorting by date. id gets
        // a type prefix, so project 5 and note 5 stay distinct as "project_5" and "note_5".
        val uiList = mutableListOf<ItemSnapshot>()

        // Keeps projects that are archived and not in trash. Both flags are nullable, so a null in
        // either throws NullPointerException and ends this emit. Encrypted projects are not
        // filtered out: the encrypted flag goes into isPinned, and tag comes from category rather
        // than projectName.
        projects.filter { !it.trash!! && it.archive!! }.forEach { project ->
            uiList += ItemSnapshot(
                title = "project",
                note = null,
                project = project,
                plan = null,
                aiChat = null,
                createdAt = project.timeStamp,
                tag = project.category,
                isPinned = project.encrypted,
                id = "project_${project.id!!}"
            )
        }

        // Encrypted notes, plans and chats are left out, so their isPinned is always false
        // here.
        notes.filter { !it.cleaned && it.archive && !it.encrypted }.forEach { note ->
            uiList += ItemSnapshot(
                title = "note",
                note = note,
                project = null,
                plan = null,
                aiChat = null,
                createdAt = note.timeStamp,
                tag = note.projectName,
                isPinned = note.encrypted,
                id = "note_${note.id!!}"
            )
        }

        // For plans only cleaned is nullable and asserted with !!, while archive and encrypted are
        // read directly.
        plans.filter { !it.cleaned!! && it.archive && !it.encrypted }.forEach { plan ->
            uiList += ItemSnapshot(
                title = "plan",
                note = null,
                project = null,
                plan = plan,
                aiChat = null,
                createdAt = plan.timeStamp,
                tag = plan.projectName,
                isPinned = plan.encrypted,
                id = "plan_${plan.id!!}"
            )
        }

        // Same filter as plans: a chat with a null cleaned flag throws before any emission.
        aiChats.filter { !it.cleaned!! && it.archive && !it.encrypted }.forEach { aiChat ->
            uiList += ItemSnapshot(
                title = "aiChat",
                note = null,
                project = null,
                plan = null,
                aiChat = aiChat,
                createdAt = aiChat.timeStamp,
                tag = aiChat.projectName,
                isPinned = aiChat.encrypted,
                id = "aiChat_${aiChat.id!!}"
            )
        }


        // Sends Error, not an empty Success, when nothing qualifies, whether nothing is archived
        // or every archived item is encrypted, so consumers see "Archive list is empty" as an
        // error state.
        if (uiList.isNotEmpty()) {
            collector.emit(Resource.Success(uiList))
        } else {
            collector.emit(Resource.Error("Archive list is empty"))
        }
    }
}
