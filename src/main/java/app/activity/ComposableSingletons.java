package app.activity;

import app.projects2.ComposeLambda;
import app.ui.SwitchableLambda2;

import k0.b_2;

public final class ComposableSingletons {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final b_2 dismissLambda = new b_2(new ComposeLambda(5), 1237857861, false);
    public static final b_2 confirmLambda = new b_2(new SwitchableLambda2(3), -1329671062, false);
}
