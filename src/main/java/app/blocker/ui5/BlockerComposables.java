package app.blocker.ui5;

import app.blocker.ui.OptionLambda2;
import app.blocker.ui.SwitchFunction2;

public final class BlockerComposables {
    public static final k0.b_2 headerLambda;
    public static final k0.b_2 listItemLambda;

    static {
        SwitchFunction2 switchFunction = new SwitchFunction2(2);
        listItemLambda = new k0.b_2(switchFunction, 741426622, false);
        OptionLambda2 optionLambda2 = new OptionLambda2((byte) 0, 2);
        headerLambda = new k0.b_2(optionLambda2, -2096612957, false);
    }
}
