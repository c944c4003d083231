package app.ui.wallet;

import app.ui.screens.AppLambda;
import app.plan.reminder.PlanLambdas;

public final class ThemeProviders {
    /**
     * Both providers are created once at class load and shared by every use.
     */
    public static final k0.b_2 primaryProvider = new k0.b_2(new AppLambda((byte) 0, 7), -283476524, false);
    public static final k0.b_2 secondaryProvider = new k0.b_2(new PlanLambdas(5), -1617198727, false);

}
