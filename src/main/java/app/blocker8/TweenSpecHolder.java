/*
 * Holds one shared composable lambda built from ListItemContent(3), created once when the class
 * loads and marked untracked.
 */
package app.blocker8;

import app.blocker.ui5.ListItemContent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TweenSpecHolder {
    public static final ComposableLambdaImpl tweenSpec = new ComposableLambdaImpl(-798299685, false, new ListItemContent(3));
}
