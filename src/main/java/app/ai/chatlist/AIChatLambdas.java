package app.ai.chatlist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.projects2.ComposeLambda;

import app.ui.SwitchableLambda2;

/**
 * Built once in static fields, so every composition reuses the same lambda instances.
 */
public final class AIChatLambdas {

    public static final ComposableLambdaImpl topBarLambda = new ComposableLambdaImpl(new ComposeLambda(7), 1026789041, false);
    public static final ComposableLambdaImpl bodyLambda = new ComposableLambdaImpl(new SwitchableLambda2(4), 2050056492, false);

    }
