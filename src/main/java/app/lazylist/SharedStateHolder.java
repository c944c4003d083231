package app.lazylist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SharedStateHolder {
    public static final ComposableLambdaImpl defaultState;

    static {
        // Built once when the class loads and shared by every reader of defaultState.
        SpacerItemContent content = new SpacerItemContent(0);
        defaultState = new ComposableLambdaImpl(content, 101938839, false);
    }
}
