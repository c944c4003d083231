package app.menu.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import composables.ComposableLambdaBody;

public final class ComposeConstants {
    /**
     * One shared composable lambda, built once when the class loads.
     */
    public static final ComposableLambdaImpl cachedLambda;

    static {
        cachedLambda = new ComposableLambdaImpl(new ComposableLambdaBody(2), -1554453024, false);
    }
}
