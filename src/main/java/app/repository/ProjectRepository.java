package app.repository;

import app.data.DataSource;

import com.google.android.play.core.appupdate.internal.zzaf;

/** Provides the data source's context to every provider of ServiceProvider's app-update graph. */
public final class ProjectRepository implements zzaf {
    private final DataSource dataSource;

    public ProjectRepository(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object zza() {
        return dataSource.context;
    }
}
