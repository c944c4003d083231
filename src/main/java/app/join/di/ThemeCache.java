/*
 * Holds two untracked ComposableLambdaImpl instances, built once when the class initializes, so
 * every reader shares them. Each wraps a different lambda under its own key.
 */
package app.join.di;

import app.projects2.ComposeLambda;
import app.ui.SwitchableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ThemeCache {
    public static final ComposableLambdaImpl lightTheme = new ComposableLambdaImpl(1707039296, false, new ComposeLambda(8));
    public static final ComposableLambdaImpl darkTheme = new ComposableLambdaImpl(264849412, false, new SwitchableLambda2(5));
}
