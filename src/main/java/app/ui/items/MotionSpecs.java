/*
 * Holds two composable lambdas built once when the class loads, each with a fixed key and wrapping
 * a content lambda.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MotionSpecs {

    public static final ComposableLambdaImpl fadeSpec;
    public static final ComposableLambdaImpl slideSpec;

    static {
        fadeSpec = new ComposableLambdaImpl(241037972, false, new SpacerItemContent());
        slideSpec = new ComposableLambdaImpl(49014220, false, new SizedItemContent(0));
    }
}
