/*
 * Holds two composable lambdas that are built once in the static initializer and shared by every
 * caller. planSaver wraps an AppLambda and planListSaver wraps a PlanLambdas. Each
 * ComposableLambdaImpl gets its own fixed integer key and has tracking turned off.
 */
package app.editplan;

import app.plan.reminder.PlanLambdas;
import app.ui.screens.AppLambda;

public final class PlanStateSavers {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl planListSaver;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl planSaver;

    static {
        int i = 2;
        AppLambda appLambda = new AppLambda((byte) 0, i);
        // The key must stay stable, because Compose uses it to identify this lambda's group.
        planSaver = new androidx.compose.runtime.internal.ComposableLambdaImpl(1210346179, false, appLambda);
        int i2 = 1;
        PlanLambdas planLambdas = new PlanLambdas(i2);
        planListSaver = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2071533592, false, planLambdas);
    }
}
