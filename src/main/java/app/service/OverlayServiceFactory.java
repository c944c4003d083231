package app.service;

import android.content.Context;

import app.repository.ProjectRepository;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.internal.zzaf;

/**
 * Provides the app-update service. Its client and the asset-pack folder it reports on are the
 * library's own package-private classes, so the library's factory builds them.
 */
public final class OverlayServiceFactory implements zzaf {
    private final ProjectRepository projectRepository;
    private final zzaf assetPacksProvider;

    public OverlayServiceFactory(ProjectRepository projectRepository, zzaf assetPacksProvider) {
        this.projectRepository = projectRepository;
        this.assetPacksProvider = assetPacksProvider;
    }

    @Override
    public Object zza() {
        return AppUpdateManagerFactory.create((Context) projectRepository.zza());
    }
}
