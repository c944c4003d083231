/*
 * Holds two composable lambdas created once at class load, each with a fixed key, wrapping a
 * NavStateSaver and a ListItemKeyProvider respectively.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import home.actions.ListItemKeyProvider;

import app.navigation2.NavStateSaver;

public final class ThemeSpecs {

    public static final ComposableLambdaImpl springSpec;
    public static final ComposableLambdaImpl tweenSpec;

    static {
        springSpec = new ComposableLambdaImpl(-1422813965, false, new NavStateSaver(2));
        tweenSpec = new ComposableLambdaImpl(2141189038, false, new ListItemKeyProvider(2));
    }
}
