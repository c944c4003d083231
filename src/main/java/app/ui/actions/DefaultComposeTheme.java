package app.ui.actions;

import app.blocker.ui.OptionLambda2;

import k0.b_2;

public final class DefaultComposeTheme {
    /**
     * Built once, when the class is first loaded, and shared by every caller afterwards.
     */
    public static final b_2 theme;

    static {
        OptionLambda2 optionLambda = new OptionLambda2((byte) 0, 1);
        theme = new b_2(optionLambda, -663923555, false);
    }
}
