/*
 * Holds one static composable lambda that is built once, at class load, around a
 * ListItemKeyOrIdProvider created with argument 7.
 */
package app.addon;

import home.actions.ListItemKeyOrIdProvider;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SharedSettings {
    public static final ComposableLambdaImpl DEFAULT_CACHE;

    static {
        ListItemKeyOrIdProvider provider = new ListItemKeyOrIdProvider(7);
        DEFAULT_CACHE = new ComposableLambdaImpl(1263232015, false, provider);
    }
}
