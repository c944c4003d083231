/*
 * Holds two Compose lambdas as static fields, so each is built once when the class initializes and
 * is then shared by every caller.
 */
package app.activity;

import app.projects2.ComposeLambda;
import app.ui.SwitchableLambda2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda dismissLambda = ComposableLambdaKt.composableLambdaInstance(1237857861, false, new ComposeLambda(5));
    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(-1329671062, false, new SwitchableLambda2(3));
}
