package app.ui.items;

import home.actions.ListItemKeyProvider;

import app.navigation2.NavStateSaver;

public final class ThemeSpecs {

    public static final k0.b_2 springSpec;
    public static final k0.b_2 tweenSpec;

    static {
        springSpec = new k0.b_2(new NavStateSaver(2), -1422813965, false);
        tweenSpec = new k0.b_2(new ListItemKeyProvider(2), 2141189038, false);
    }
}
