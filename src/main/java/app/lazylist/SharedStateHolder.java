/*
 * Wraps a SpacerItemContent in one composable lambda during class initialization and shares that
 * single instance through defaultState.
 */
package app.lazylist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.items.SpacerItemContent;

public final class SharedStateHolder {
    public static final ComposableLambdaImpl defaultState;

    static {
        SpacerItemContent content = new SpacerItemContent();
        defaultState = new ComposableLambdaImpl(101938839, false, content);
    }
}
