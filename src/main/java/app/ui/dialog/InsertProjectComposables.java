package app.ui.dialog;

import Ti.d_2;

/**
 * The composable wrappers are built once, when the class loads, and every caller shares them.
 */
public final class InsertProjectComposables {
    public static final k0.b_2 itemContentComposable;
    public static final k0.b_2 itemLambdaComposable;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(0);
        itemContentComposable = new k0.b_2(itemContentLambda, 1181383852, false);
        d_2 arityLambda = new d_2(1);
        itemLambdaComposable = new k0.b_2(arityLambda, -1936050525, false);
    }
}
