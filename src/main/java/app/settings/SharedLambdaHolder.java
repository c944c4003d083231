/*
 * Builds one shared ComposableLambdaImpl when the class loads, wrapping a PairLambda of kind 1
 * under a fixed key, so every user gets the same instance.
 */
package app.settings;

import app.blocking.screen.PairLambda;

public final class SharedLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl instance;

    static {
        PairLambda pairLambda = new PairLambda(1);
        instance = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1674850894, false, pairLambda);
    }
}
