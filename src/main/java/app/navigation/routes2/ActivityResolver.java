package app.navigation.routes2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;

/** Finds the Activity behind a composition's Context. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    /**
     * Unwraps ContextWrappers until an Activity is found; null when the chain holds none.
     */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Context context, Composer composer) {
        return findActivity(context);
    }

    public static Activity resolve(Context context) {
        return findActivity(context);
    }

    public static Activity resolve(Context context, Composer composer) {
        return findActivity(context);
    }
}
