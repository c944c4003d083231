/*
 * Holds two b_2 values built once when the class loads: one around ItemContentLambda(0) and one
 * around ListItemKeyOrIdProvider(2), each with its own fixed number and false.
 */
package app.ui;

import home.actions.ListItemKeyOrIdProvider;

import k0.b_2;

public final class FabLambdaCache {
    public static final b_2 primaryLambda;
    public static final b_2 secondaryLambda;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(0);
        primaryLambda = new b_2(itemContentLambda, -394036455, false);
        ListItemKeyOrIdProvider listItemKeyOrIdProvider = new ListItemKeyOrIdProvider(2);
        secondaryLambda = new b_2(listItemKeyOrIdProvider, 816487932, false);
    }
}
