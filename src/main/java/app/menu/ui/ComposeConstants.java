/*
 * Builds one shared static value from a ComposableLambdaBody and fixed arguments when the class is
 * first loaded.
 */
package app.menu.ui;

import k0.b_2;

import composables.ComposableLambdaBody;

public final class ComposeConstants {
    public static final b_2 cachedLambda;

    static {
        cachedLambda = new b_2(new ComposableLambdaBody(2), -1554453024, false);
    }
}
