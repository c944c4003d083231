/*
 * Holds two composable lambdas built once when the class loads, each with its own fixed key and
 * with tracking turned off.
 */
package app.ui.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.screens.AppLambda;
import app.plan.reminder.PlanLambdas;

public final class ThemeProviders {
    public static final ComposableLambdaImpl primaryProvider = new ComposableLambdaImpl(-283476524, false, new AppLambda((byte) 0, 7));
    public static final ComposableLambdaImpl secondaryProvider = new ComposableLambdaImpl(-1617198727, false, new PlanLambdas(5));

}
