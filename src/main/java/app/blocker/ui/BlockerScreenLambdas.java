package app.blocker.ui;

/**
 * Both lambdas are built once when the class loads and shared by every caller.
 */
public final class BlockerScreenLambdas {
    public static final k0.b_2 bodyLambda;

    public static final k0.b_2 headerLambda;

    static {
        SwitchFunction2 body = new SwitchFunction2(0);
        bodyLambda = new k0.b_2(body, 1857185715, false);
        OptionLambda2 header = new OptionLambda2((byte) 0, 0);
        headerLambda = new k0.b_2(header, -1532033682, false);
    }
}
