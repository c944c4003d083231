package app.settings;

import app.blocking.screen.PairLambda;

/**
 * A single shared instance, created once when the class is first loaded.
 */
public final class SharedLambdaHolder {
    public static final k0.b_2 instance;

    static {
        PairLambda pairLambda = new PairLambda(1);
        instance = new k0.b_2(pairLambda, -1674850894, false);
    }
}
