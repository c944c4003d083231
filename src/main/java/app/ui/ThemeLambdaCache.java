/*
 * Creates two ComposableLambdaImpl values once at class load: themeLambda over
 * SwitchableLambda2(0) and secondaryLambda over NavStateSaver(1), each with a fixed key and false.
 * ScreenContentLambda's kind 0 uses secondaryLambda.
 */
package app.ui;

import app.navigation2.NavStateSaver;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ThemeLambdaCache {
    public static final ComposableLambdaImpl secondaryLambda;
    public static final ComposableLambdaImpl themeLambda;

    static {
        SwitchableLambda2 switchableLambda2 = new SwitchableLambda2(0);
        themeLambda = new ComposableLambdaImpl(769791873, false, switchableLambda2);
        NavStateSaver navigationStateSaver = new NavStateSaver(1);
        secondaryLambda = new ComposableLambdaImpl(1782879398, false, navigationStateSaver);
    }
}
