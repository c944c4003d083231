package app.data;

import android.content.Context;

/** The application context that ServiceProvider's app-update graph is built from. */
public final class DataSource {
    public final Context context;

    public DataSource(Context context) {
        this.context = context;
    }
}
