package app.join.di;

import app.projects2.ComposeLambda;
import app.ui.SwitchableLambda2;

import k0.b_2;

public final class ThemeCache {
    /**
     * Both values are created once at class load and reused, so every caller gets the same object.
     */
    public static final b_2 lightTheme = new b_2(new ComposeLambda(8), 1707039296, false);
    public static final b_2 darkTheme = new b_2(new SwitchableLambda2(5), 264849412, false);
}
