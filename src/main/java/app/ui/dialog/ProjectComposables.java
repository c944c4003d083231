/*
 * Holds a single composable lambda, built once at class initialization, that wraps an
 * ItemSpacerLambda under a fixed group key with tracking off.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ProjectComposables {
    public static final ComposableLambdaImpl itemSpacerComposable;

    static {
        ItemSpacerLambda itemSpacerLambda = new ItemSpacerLambda();
        itemSpacerComposable = new ComposableLambdaImpl(-1831393626, false, itemSpacerLambda);
    }
}
