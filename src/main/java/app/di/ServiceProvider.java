package app.di;

import app.repository.ProjectRepository;

import app.data.DataSource;

import app.service.OverlayServiceFactory;

import app.blocker2.FcsFileReader;

import app.network.NetworkMonitor;

import app.handler.ServiceHandlerFactory;

import eg.b_2;
import eg.c_2;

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
        c_2 accessibilityHandlerProvider = b_2.a(new OverlayCallback(projectRepository));
        c_2 overlayServiceProvider = b_2.a(new OverlayServiceFactory(projectRepository, accessibilityHandlerProvider));
        c_2 fcsFileReaderProvider = b_2.a(new FcsFileReader(projectRepository));
        this.service = b_2.a(new NetworkMonitor(b_2.a(new ServiceHandlerFactory(overlayServiceProvider, fcsFileReaderProvider, projectRepository))));
    }

    /**
     * Leaves service null.
     */
    public ServiceProvider() {}
}
