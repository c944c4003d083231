/*
 * Builds the service graph from one DataSource. A single ProjectRepository is shared by
 * OverlayCallback, OverlayServiceFactory, FcsFileReader and ServiceHandlerFactory, each wrapped by
 * zzad.zzb, and the outermost result is kept in service.
 */
package app.di;

import app.repository.ProjectRepository;

import app.data.DataSource;

import app.service.OverlayServiceFactory;

import app.blocker2.FcsFileReader;

import com.google.android.play.core.appupdate.zzj;

import app.handler.ServiceHandlerFactory;

import com.google.android.play.core.appupdate.internal.zzad;
import com.google.android.play.core.appupdate.internal.zzaf;

import app.overlay.OverlayCallback;

public final class ServiceProvider {
    public Object service;

    public ServiceProvider(DataSource dataSource) {
        ProjectRepository projectRepository = new ProjectRepository(dataSource);
        zzaf accessibilityHandlerProvider = zzad.zzb(new OverlayCallback(projectRepository));
        // Built after the OverlayCallback wrapper because it takes that wrapper as an argument.
        zzaf overlayServiceProvider = zzad.zzb(new OverlayServiceFactory(projectRepository, accessibilityHandlerProvider));
        zzaf fcsFileReaderProvider = zzad.zzb(new FcsFileReader(projectRepository));
        // Built last because ServiceHandlerFactory needs both wrappers made above plus the
        // repository.
        this.service = zzad.zzb(new zzj(zzad.zzb(new ServiceHandlerFactory(overlayServiceProvider, fcsFileReaderProvider, projectRepository))));
    }

    /**
     * Leaves service at its default of null.
     */
    public ServiceProvider() {}
}
