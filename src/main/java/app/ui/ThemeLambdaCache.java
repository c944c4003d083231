package app.ui;

import app.navigation2.NavStateSaver;

import k0.b_2;

/**
 * Holders are built once when the class loads and shared by every caller.
 */
public final class ThemeLambdaCache {
    public static final b_2 secondaryLambda;
    public static final b_2 themeLambda;

    static {
        SwitchableLambda2 switchableLambda2 = new SwitchableLambda2(0);
        themeLambda = new b_2(switchableLambda2, 769791873, false);
        NavStateSaver navigationStateSaver = new NavStateSaver(1);
        secondaryLambda = new b_2(navigationStateSaver, 1782879398, false);
    }
}
