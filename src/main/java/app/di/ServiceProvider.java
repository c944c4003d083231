package app.di;

import app.repository.ProjectRepository;

import app.data.DataSource;

import app.service.OverlayServiceFactory;

import app.blocker2.FcsFileReader;

import app.network.NetworkMonitor;

import app.handler.ServiceHandlerFactory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import app.overlay.OverlayCallback;

public final class ServiceProvider {
    public Object service;

    /**
     * One repository is built first and shared by every factory below, so they all read the same
     * data source. The accessibility handler provider must exist before the overlay factory that
     * takes it.
     */
    public ServiceProvider(DataSource dataSource) {
        ProjectRepository projectRepository = new ProjectRepository(dataSource);
        Provider accessibilityHandlerProvider = DoubleCheck.provider(new OverlayCallback(projectRepository));
        Provider overlayServiceProvider = DoubleCheck.provider(new OverlayServiceFactory(projectRepository, accessibilityHandlerProvider));
        Provider fcsFileReaderProvider = DoubleCheck.provider(new FcsFileReader(projectRepository));
        this.service = DoubleCheck.provider(new NetworkMonitor(DoubleCheck.provider(new ServiceHandlerFactory(overlayServiceProvider, fcsFileReaderProvider, projectRepository))));
    }

    /**
     * Leaves service null.
     */
    public ServiceProvider() {}
}
