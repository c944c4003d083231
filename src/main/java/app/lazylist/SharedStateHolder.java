package app.lazylist;

import k0.b_2;

public final class SharedStateHolder {
    public static final b_2 defaultState;

    static {
        // Built once when the class loads and shared by every reader of defaultState.
        SpacerItemContent content = new SpacerItemContent(0);
        defaultState = new b_2(content, 101938839, false);
    }
}
