/*
 * Saves a fresh copy of a project and then its settings record, and reports the results through
 * the caller's references. The copy is published before saving, so the caller can see it even when
 * the save returns null.
 */
package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.jvm.internal.Ref
import app.schedule.StoredSettings

class ProjectInsertion(
    private val updatedProjectRef: Ref.ObjectRef<Project>,
    private val project: Project,
    private val viewModel: ProjectListViewModel,
    private val tempDeletedItemRef: Ref.ObjectRef<StoredSettings>,
    private val deleteId: Ref.ObjectRef<Int>
) {
    suspend operator fun invoke(): Long? {
        val timestampStartTime = System.currentTimeMillis()
        val updatedProject = Project(
            projectName = project.projectName,
            archive = false,
            trash = false,
            done = project.done,
            exported = project.exported,
            editable = project.editable,
            signature = project.signature,
            encrypted = project.encrypted,
            password = project.password,
            pin = project.pin,
            unTick = project.unTick,
            instantTaskNumber = project.instantTaskNumber,
            tick = project.tick,
            colorRandom = project.colorRandom,
            category = project.category,
            todoListTableName = null,
            timeStamp = timestampStartTime,
            owner = project.owner,
            randomPassword = project.randomPassword
        )
        updatedProjectRef.element = updatedProject
        val projectId1: Long? = viewModel.saveProject(updatedProject)
        // A failed save stops here, so the selection counter, the settings record and deleteId
        // stay untouched.
        if (projectId1 == null) return null
        // Incrementing always yields a new value, so a state flow emits instead of dropping a
        // repeated one.
        ++viewModel.selectionFlow.value

        // The first field holds the saved project's id as text.
        tempDeletedItemRef.element = StoredSettings(
            projectId1.toString(), updatedProject.projectName, true, false, false, false,
            "", 0, 0, false, "", "", "Project_Blocker",
            "", null, null, "", null, timestampStartTime, null
        )
        // The use case result's data, if present, is narrowed to Int for deleteId; absent data
        // leaves deleteId null.
        val deletedId = viewModel.getDeletedItemsUseCase(tempDeletedItemRef.element!!)
        deleteId.element = deletedId.data?.toInt()
        return projectId1
    }
}
