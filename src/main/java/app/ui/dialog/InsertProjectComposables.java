/*
 * Holds two composable lambdas that are built once when the class is initialized. Each wraps an
 * ItemContentLambda created with selector 0 or 1, under its own fixed group key, with tracking
 * off.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class InsertProjectComposables {
    public static final ComposableLambdaImpl itemContentComposable;
    public static final ComposableLambdaImpl itemLambdaComposable;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(0);
        // The first constructor argument is the group key. Changing it changes the identity the
        // composition sees for this lambda.
        itemContentComposable = new ComposableLambdaImpl(1181383852, false, itemContentLambda);
        ItemContentLambda arityLambda = new ItemContentLambda(1);
        itemLambdaComposable = new ComposableLambdaImpl(-1936050525, false, arityLambda);
    }
}
