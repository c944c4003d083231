/*
 * Builds two ComposableLambdaImpl holders once, in the static initializer, each with a fixed key
 * and tracking off. One wraps a SwitchFunction2 built with 2, the other an OptionLambda2 built
 * with byte 0 and 2, and callers share these instances.
 */
package app.blocker.ui5;

import app.blocker.ui.OptionLambda2;
import app.blocker.ui.SwitchFunction2;

public final class BlockerComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl listItemLambda;

    static {
        SwitchFunction2 switchFunction = new SwitchFunction2(2);
        listItemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(741426622, false, switchFunction);
        OptionLambda2 optionLambda2 = new OptionLambda2((byte) 0, 2);
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2096612957, false, optionLambda2);
    }
}
