package app.domain.repository

import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.Flow

/**
 * Access to the projects for the use cases: the DAO's operations plus a vacuum of the project
 * database. ProjectRepositoryDelegate implements it.
 */
interface ProjectRepository {
    suspend fun updateProject(project: Project)

    suspend fun updateProjectStatus(id: Int, completed: Boolean, archived: Boolean)

    suspend fun getProjectById(id: Int): Project

    suspend fun updateProjectTime(id: Int, time: Long)

    suspend fun insertProject(project: Project): Long

    suspend fun deleteProject(project: Project)

    suspend fun vacuumDatabase()

    fun getAllProjects(): Flow<List<Project>>
}
