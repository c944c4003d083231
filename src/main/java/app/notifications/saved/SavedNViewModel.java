/*
 * Keeps the saved-notification screen state in a Compose mutable state. As soon as it is
 * constructed, it starts loading the list on the IO dispatcher within the view model's scope, so
 * the load is cancelled when the view model is cleared.
 */
package app.notifications.saved;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.blocker.RepositoryHolder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.CoroutineScope;

public final class SavedNViewModel extends ViewModel {
    public final RepositoryHolder notificationRepository;
    /**
     * Starts as a default SavedNState and is compared structurally, so setting an equal state does
     * not trigger recomposition.
     */
    public final MutableState savedNotificationsState;

    public SavedNViewModel(RepositoryHolder repositoryHolder) {
        this.notificationRepository = repositoryHolder;
        this.savedNotificationsState = SnapshotStateKt.mutableStateOf(new SavedNState(), SnapshotStateKt.structuralEqualityPolicy());
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SavedNListLoader(this, null));
    }
}
