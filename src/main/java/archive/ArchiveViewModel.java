/*
 * ViewModel that keeps an ArchiveState in Compose snapshot state, together with a mutex and four
 * collaborators stored exactly as passed in. Its constructor starts three coroutines in
 * viewModelScope and hands each one this instance. Because they belong to viewModelScope, all
 * three are cancelled when the ViewModel is cleared.
 */
package archive;

import kotlinx.coroutines.BuildersKt;
import app.network.NetworkMonitor;
import archive.usecase2.ArchiveDeletionRepositories;
import app.archive2.UpdateArchiveUseCase;
import app.repository2.RepositoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Dispatchers;

public final class ArchiveViewModel extends ViewModel {
    public final ArchiveDeletionRepositories archiveDeletionRepositories;
    public final UpdateArchiveUseCase updateArchiveUseCase;
    public final RepositoryFactory repositoryFactory;
    public final NetworkMonitor networkMonitor;
    /**
     * The state starts as a default ArchiveState and is replaced as a whole, never changed in
     * place.
     */
    public final MutableState<ArchiveState> state;
    /**
     * The mutex is created unlocked, and this constructor never acquires it.
     */
    public final kotlinx.coroutines.sync.Mutex mutex;

    public ArchiveViewModel(ArchiveDeletionRepositories archiveDeletionRepositories, UpdateArchiveUseCase updateArchiveUseCase, RepositoryFactory repositoryFactory, NetworkMonitor networkMonitor) {
        this.archiveDeletionRepositories = archiveDeletionRepositories;
        this.updateArchiveUseCase = updateArchiveUseCase;
        this.repositoryFactory = repositoryFactory;
        this.networkMonitor = networkMonitor;
        // Under structuralEqualityPolicy, setting a value that equals the current one does not
        // notify readers.
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ArchiveState(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Start-up work: two jobs on the IO dispatcher, one on the scope's own dispatcher
        BuildersKt.launch(scope, ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ArchiveIoStartupTask(this, null));
        // With EmptyCoroutineContext this task runs on viewModelScope's default dispatcher, which
        // is the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ArchiveStartupTask(this, null));
        // The launch order does not fix the finishing order. The three jobs run concurrently on
        // different dispatchers, so none of them can assume that another has finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ArchiveIoFollowUpTask(this, null));
    }
}
