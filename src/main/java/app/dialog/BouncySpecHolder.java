/*
 * Holds one shared composable lambda built from SwitchFunction2(5), created once when the class
 * loads and marked untracked.
 */
package app.dialog;

import app.blocker.ui.SwitchFunction2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BouncySpecHolder {
    public static final ComposableLambdaImpl bouncySpec = new ComposableLambdaImpl(603355367, false, new SwitchFunction2(5));
}
