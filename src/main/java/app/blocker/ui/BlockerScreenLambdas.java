package app.blocker.ui;

/**
 * Holds two composable lambdas that are built once at class initialisation and shared by every
 * caller. headerLambda is the content that SwitchLambda passes to applyTheme.
 */
public final class BlockerScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;

    static {
        SwitchFunction2 body = new SwitchFunction2(0);
        bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1857185715, false, body);
        OptionLambda2 header = new OptionLambda2((byte) 0, 0);
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1532033682, false, header);
    }
}
