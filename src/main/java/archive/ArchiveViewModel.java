package archive;

import kotlinx.coroutines.BuildersKt;
import app.network.NetworkMonitor;
import archive.usecase2.ArchiveDeletionRepositories;
import app.archive2.UpdateArchiveUseCase;
import app.repository2.RepositoryFactory;
import androidx.lifecycle.K_2;
import androidx.lifecycle.L_2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the archive screen state and starts loading work as soon as it is created.
 */
public final class ArchiveViewModel extends K_2 {
    public final ArchiveDeletionRepositories archiveDeletionRepositories;
    public final UpdateArchiveUseCase updateArchiveUseCase;
    public final RepositoryFactory repositoryFactory;
    public final NetworkMonitor networkMonitor;
    public final MutableState state;
    public final bj.b_2 idGenerator;

    public ArchiveViewModel(ArchiveDeletionRepositories archiveDeletionRepositories, UpdateArchiveUseCase updateArchiveUseCase, RepositoryFactory repositoryFactory, NetworkMonitor networkMonitor) {
        this.archiveDeletionRepositories = archiveDeletionRepositories;
        this.updateArchiveUseCase = updateArchiveUseCase;
        this.repositoryFactory = repositoryFactory;
        this.networkMonitor = networkMonitor;
        // The state must exist before the jobs below start, because every job receives this view
        // model.
        this.state = F0.d_2.J(new ArchiveState(0));
        this.idGenerator = bj.c_2.a();
        // All three jobs are tied to the view model's own scope.
        C2.a_2 scope = L_2.a(this);
        Zi.c_2 defaultDispatcher = Dispatchers.getDefault();
        Zi.b_2 ioDispatcher = Dispatchers.getIO();
        // Start-up work: two jobs on the IO dispatcher, one on the scope's own dispatcher
        BuildersKt.c(scope, ioDispatcher, null, new ArchiveIoStartupTask(this, null), 2);
        // This job has no dispatcher of its own, so it runs on the scope's default dispatcher.
        BuildersKt.c(L_2.a(this), null, null, new ArchiveStartupTask(this, null), 3);
        BuildersKt.c(L_2.a(this), ioDispatcher, null, new ArchiveIoFollowUpTask(this, null), 2);
    }
}
