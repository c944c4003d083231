/*
 * Keeps two shared composable lambda instances, created once when the class loads, each wrapping a
 * lambda variant chosen by a small integer with a fixed integer key and a false flag.
 */
package app.ai.chatlist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.projects2.ComposeLambda;

import app.ui.SwitchableLambda2;

public final class AIChatLambdas {

    public static final ComposableLambdaImpl topBarLambda = new ComposableLambdaImpl(1026789041, false, new ComposeLambda(7));
    public static final ComposableLambdaImpl bodyLambda = new ComposableLambdaImpl(2050056492, false, new SwitchableLambda2(4));

    }
