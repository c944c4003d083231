package app.database.project;

import Ui.S_2;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import app.project.fetch.GetProjectContinuation;

import project.usecase.DeleteProjectUseCaseContinuation;

import app.project.usecase2.InsertProjectContinuation;

import app.project.usecase3.UpdateProjectIdContinuation;

import app.project.usecase3.UpdateProjectTimestampContinuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Every method except getAllProjects takes a continuation and returns Object. That is how a Kotlin
 * suspend function looks from Java: the return is either the result or a suspension marker.
 */
public interface ProjectRepository {
   S_2 getAllProjects();

   Object getProjectById(int projectId, GetProjectContinuation continuation);

   Object insertProject(Project project, DeleteProjectUseCaseContinuation continuation);

   Object deleteProject(Project project, ContinuationImpl continuation);

   Object updateProjectTime(int projectId, long time, UpdateProjectTimestampContinuation continuation);

   /**
    * Both status flags are written by one call, so a caller changing only one must pass the
    * current value of the other.
    */
   Object updateProjectStatus(int projectId, boolean completed, boolean archived, UpdateProjectIdContinuation continuation);

   Object updateProject(Project project, InsertProjectContinuation continuation);
}
