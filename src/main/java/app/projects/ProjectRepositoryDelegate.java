package app.projects;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.Flow;

import app.database.project.ProjectDao;
import app.database.project.VacuumDatabaseAction;
import app.domain.repository.ProjectRepository;
import app.project.fetch.GetProjectContinuation;
import app.project.usecase2.InsertProjectContinuation;
import app.project.usecase3.UpdateProjectStatusContinuation;
import app.project.usecase3.UpdateProjectTimestampContinuation;
import database.maintenance.VacuumContinuation;
import project.usecase.DeleteProjectUseCaseContinuation;

import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Forwards ProjectRepository calls to the DAO. Writes hide the DAO's result behind Unit, while
 * reads and insert return it unchanged.
 */
public final class ProjectRepositoryDelegate implements ProjectRepository {

    public final ProjectDao projectDao;

    public final ProjectDataBase projectDatabase;

    public ProjectRepositoryDelegate(ProjectDao projectDao, ProjectDataBase projectDatabase) {
        this.projectDao = projectDao;
        this.projectDatabase = projectDatabase;
    }

    @Override
    public final Object updateProject(Project project, ContinuationImpl continuation) {
        // COROUTINE_SUSPENDED must pass through as-is so the caller suspends. Any completed result
        // is replaced with Unit.
        Object objUpdateProject = this.projectDao.updateProject(project, continuation);
        return objUpdateProject == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateProject : Unit.INSTANCE;
    }

    @Override
    public final Object updateProjectStatus(int i, boolean z, boolean z3, UpdateProjectStatusContinuation continuation) {
        Object objUpdateProjectStatus = this.projectDao.updateProjectStatus(i, z, z3, continuation);
        return objUpdateProjectStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateProjectStatus : Unit.INSTANCE;
    }

    @Override
    public final Object getProjectById(int i, GetProjectContinuation getProjectContinuation) {
        // Returned unchanged, including the suspension marker, unlike the write methods.
        return this.projectDao.getProjectById(i, getProjectContinuation);
    }

    @Override
    public final Object updateProjectTime(int i, long j, UpdateProjectTimestampContinuation continuation) {
        Object objUpdateProjectTime = this.projectDao.updateProjectTime(i, j, continuation);
        return objUpdateProjectTime == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateProjectTime : Unit.INSTANCE;
    }

    @Override
    public final Object insertProject(Project project, InsertProjectContinuation insertProjectContinuation) {
        // Not mapped to Unit, so whatever the DAO produces for the insert reaches the caller.
        return this.projectDao.insertProject(project, insertProjectContinuation);
    }

    @Override
    public final Object deleteProject(Project project, DeleteProjectUseCaseContinuation continuation) {
        Object objDeleteProject = this.projectDao.deleteProject(project, continuation);
        return objDeleteProject == CoroutineSingletons.COROUTINE_SUSPENDED ? objDeleteProject : Unit.INSTANCE;
    }

    @Override
    public final Object vacuumDatabase(VacuumContinuation vacuumContinuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Vacuum works on the database object rather than the DAO. The action gets projectDatabase
        // and a null second argument.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new VacuumDatabaseAction(this.projectDatabase, null), vacuumContinuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        // Only the suspension marker or Unit leave this method. The action's own result is
        // discarded.
        return result == suspended ? result : Unit.INSTANCE;
    }

    @Override
    public final Flow<List<Project>> getAllProjects() {
        // Returned as-is from the DAO, without suspending.
        return this.projectDao.getAllProjects();
    }
}
