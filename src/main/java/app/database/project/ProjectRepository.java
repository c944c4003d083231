/*
 * Declares storage access for Project records. getAllProjects returns a Flow of the whole list.
 * Each other method takes a Continuation and returns Object, the Java form of a Kotlin suspend
 * function, and it may return COROUTINE_SUSPENDED before it finishes.
 */
package app.database.project;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

public interface ProjectRepository {
   Flow<List<Project>> getAllProjects();

   Object getProjectById(int projectId, Continuation continuation);

   Object insertProject(Project project, Continuation continuation);

   Object deleteProject(Project project, Continuation continuation);

   Object updateProjectTime(int projectId, long time, Continuation continuation);

   Object updateProjectStatus(int projectId, boolean completed, boolean archived, Continuation continuation);

   Object updateProject(Project project, Continuation continuation);
}
