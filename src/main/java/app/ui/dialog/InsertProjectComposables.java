package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import Ti.d_2;

/**
 * The composable wrappers are built once, when the class loads, and every caller shares them.
 */
public final class InsertProjectComposables {
    public static final ComposableLambdaImpl itemContentComposable;
    public static final ComposableLambdaImpl itemLambdaComposable;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(0);
        itemContentComposable = new ComposableLambdaImpl(1181383852, false, itemContentLambda);
        d_2 arityLambda = new d_2(1);
        itemLambdaComposable = new ComposableLambdaImpl(-1936050525, false, arityLambda);
    }
}
