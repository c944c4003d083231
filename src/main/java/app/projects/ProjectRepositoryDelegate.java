/*
 * Implements the domain ProjectRepository by forwarding each call to a data-layer project
 * repository, and runs database vacuuming on the IO dispatcher using ProjectDataBase. The update,
 * status, time and delete writes pass the callee's result through only when it is the suspension
 * marker and otherwise return Unit. The lookup, the insert and the project Flow are handed back
 * unchanged.
 */
package app.projects;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.Flow;

import app.database.project.VacuumDatabaseAction;
import app.domain.repository.ProjectRepository;

import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProjectRepositoryDelegate implements ProjectRepository {

    public final app.database.project.ProjectRepository projectDao;

    public final ProjectDataBase projectDatabase;

    public ProjectRepositoryDelegate(app.database.project.ProjectRepository projectDao, ProjectDataBase projectDatabase) {
        this.projectDao = projectDao;
        this.projectDatabase = projectDatabase;
    }

    @Override
    public final Object updateProject(Project project, Continuation continuation) {
        Object objUpdateProject = this.projectDao.updateProject(project, continuation);
        // If the call suspended, the marker is returned so the caller suspends too; if it finished
        // at once, its value is replaced with Unit.
        return objUpdateProject == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateProject : Unit.INSTANCE;
    }

    @Override
    public final Object updateProjectStatus(int i, boolean z, boolean z3, Continuation continuation) {
        Object objUpdateProjectStatus = this.projectDao.updateProjectStatus(i, z, z3, continuation);
        return objUpdateProjectStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateProjectStatus : Unit.INSTANCE;
    }

    @Override
    public final Object getProjectById(int i, Continuation getProjectContinuation) {
        // Returned as is: either the suspension marker or the value looked up by the data-layer
        // repository.
        return this.projectDao.getProjectById(i, getProjectContinuation);
    }

    @Override
    public final Object updateProjectTime(int i, long j, Continuation continuation) {
        Object objUpdateProjectTime = this.projectDao.updateProjectTime(i, j, continuation);
        return objUpdateProjectTime == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateProjectTime : Unit.INSTANCE;
    }

    @Override
    public final Object insertProject(Project project, Continuation insertProjectContinuation) {
        // Unlike the update and delete calls, the insert result is passed through unchanged, so
        // whatever value the data layer returns reaches the caller.
        return this.projectDao.insertProject(project, insertProjectContinuation);
    }

    @Override
    public final Object deleteProject(Project project, Continuation continuation) {
        Object objDeleteProject = this.projectDao.deleteProject(project, continuation);
        return objDeleteProject == CoroutineSingletons.COROUTINE_SUSPENDED ? objDeleteProject : Unit.INSTANCE;
    }

    @Override
    public final Object vacuumDatabase(Continuation vacuumContinuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // VacuumDatabaseAction receives the database and runs under Dispatchers.IO, and
        // withContext suspends the caller until it finishes.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new VacuumDatabaseAction(this.projectDatabase, null), vacuumContinuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A finished result is mapped to Unit here, and the return below applies the same mapping
        // again, so callers get either the suspension marker or Unit.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        return result == suspended ? result : Unit.INSTANCE;
    }

    @Override
    public final Flow<List<Project>> getAllProjects() {
        // The Flow comes straight from the data layer, with no dispatcher switch and no mapping.
        return this.projectDao.getAllProjects();
    }
}
