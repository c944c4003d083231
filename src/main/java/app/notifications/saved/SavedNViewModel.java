package app.notifications.saved;

import Ri.Y_2;
import Ri.h0_2;

import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModel;

import app.blocker.RepositoryHolder;
import app.common.MutableStateFactory;

import c0.t0_2;

public final class SavedNViewModel extends ViewModel {
    public final RepositoryHolder notificationRepository;
    public final t0_2 savedNotificationsState;

    public SavedNViewModel(RepositoryHolder repositoryHolder) {
        this.notificationRepository = repositoryHolder;
        this.savedNotificationsState = MutableStateFactory.createState(new SavedNState(0));
        C2.a_2 scope = L_2.a(this);
        Zi.c_2 dispatcher = Y_2.a;
        // savedNotificationsState must be assigned before this launch, because updates such as
        // SavedNotificationsStateUpdate read and write it.
        h0_2.c(scope, Zi.b_2.c, null, new SavedNListLoader(this, null), 2);
    }
}
