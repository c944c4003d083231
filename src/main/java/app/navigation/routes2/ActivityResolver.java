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

    /**
     * The activity class and package the showcase of a route belongs to: the hosting activity's
     * class name (the route itself when no activity hosts the context) and the app's package.
     */
    public static kotlin.Pair<String, String> resolve(Context context, String route) {
        Activity activity = findActivity(context);
        String activityClass = activity != null ? activity.getClass().getName() : String.valueOf(route);
        return new kotlin.Pair<>(activityClass, context.getPackageName());
    }
}
