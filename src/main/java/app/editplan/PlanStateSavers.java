package app.editplan;

import app.plan.reminder.PlanLambdas;
import app.ui.screens.AppLambda;

/**
 * Each saver is built once at class load and shared, pairing a lambda with a fixed integer key.
 */
public final class PlanStateSavers {
    public static final k0.b_2 planListSaver;
    public static final k0.b_2 planSaver;

    static {
        int i = 2;
        AppLambda appLambda = new AppLambda((byte) 0, i);
        planSaver = new k0.b_2(appLambda, 1210346179, false);
        int i2 = 1;
        PlanLambdas planLambdas = new PlanLambdas(i2);
        planListSaver = new k0.b_2(planLambdas, -2071533592, false);
    }
}
