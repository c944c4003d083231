package app.ui;

import home.actions.ListItemKeyOrIdProvider;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holders are built once when the class loads and shared by every caller.
 */
public final class FabLambdaCache {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(0);
        primaryLambda = new ComposableLambdaImpl(-394036455, false, itemContentLambda);
        ListItemKeyOrIdProvider listItemKeyOrIdProvider = new ListItemKeyOrIdProvider(2);
        secondaryLambda = new ComposableLambdaImpl(816487932, false, listItemKeyOrIdProvider);
    }
}
