/*
 * Holds two shared composable lambdas created once when the class loads. tagSaver wraps a
 * SpacerContent and textSaver wraps a ComposeLambda, each under its own fixed key with tracking
 * turned off.
 */
package app.editplan;

import app.projects2.ComposeLambda;

public final class TextStateSavers {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tagSaver;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl textSaver;

    static {
        SpacerContent spacerContent = new SpacerContent(0);
        // Both fields are static and final, so every caller gets the same instances.
        tagSaver = new androidx.compose.runtime.internal.ComposableLambdaImpl(96222629, false, spacerContent);
        int i = 1;
        ComposeLambda composeLambda = new ComposeLambda(i);
        textSaver = new androidx.compose.runtime.internal.ComposableLambdaImpl(957424100, false, composeLambda);
    }
}
