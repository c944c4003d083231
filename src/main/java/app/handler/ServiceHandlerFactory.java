package app.handler;

import app.repository.ProjectRepository;

import com.google.android.play.core.appupdate.internal.zzaf;

/** Provides the app-update manager: the update service, which listens through the install-state registry. */
public final class ServiceHandlerFactory implements zzaf {
    private final zzaf updateServiceProvider;
    private final zzaf listenerRegistryProvider;
    private final ProjectRepository projectRepository;

    public ServiceHandlerFactory(zzaf updateServiceProvider, zzaf listenerRegistryProvider, ProjectRepository projectRepository) {
        this.updateServiceProvider = updateServiceProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.projectRepository = projectRepository;
    }

    @Override
    public Object zza() {
        return updateServiceProvider.zza();
    }
}
