package app.dialog;

import app.lambdas.ListItemLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FloatingSpecHolder {
    /**
     * Created once when the class loads, so every reader shares this instance.
     */
    public static final ComposableLambdaImpl floatingSpec = new ComposableLambdaImpl(-67668627, false, new ListItemLambda((byte) 0, 7));
}
