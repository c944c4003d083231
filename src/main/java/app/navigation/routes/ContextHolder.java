package app.navigation.routes;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        // Stores the reference as given; null is not rejected.
        this.context = context;
    }
}
