package app.addon;

import home.actions.ListItemKeyOrIdProvider;

import k0.b_2;

public final class SharedSettings {
    public static final b_2 DEFAULT_CACHE;

    static {
        ListItemKeyOrIdProvider provider = new ListItemKeyOrIdProvider(7);
        // Created once at class load and shared by every caller.
        DEFAULT_CACHE = new b_2(provider, 1263232015, false);
    }
}
