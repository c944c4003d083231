/*
 * Builds a shared composable lambda once, when the class loads, wrapping an OptionLambda2 under a
 * fixed group key.
 */
package app.ui.actions;

import app.blocker.ui.OptionLambda2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DefaultComposeTheme {
    public static final ComposableLambdaImpl theme;

    static {
        OptionLambda2 optionLambda = new OptionLambda2((byte) 0, 1);
        theme = new ComposableLambdaImpl(-663923555, false, optionLambda);
    }
}
