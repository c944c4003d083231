/*
 * Holds two composable lambdas that are built once when the class loads and then shared, so each
 * composition reuses the same instances. subscriptionContent is the body that case 0 of the
 * wrapper renders inside its theme.
 */
package app.selravio.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.blocker.ui.SwitchFunction2;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl rewardAdsContent = new ComposableLambdaImpl(267575614, false, new LambdaDispatcher(0));
    public static final ComposableLambdaImpl subscriptionContent = new ComposableLambdaImpl(409794979, false, new SwitchFunction2(1));

}
