package app.selravio.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.blocker.ui.SwitchFunction2;

public final class ComposableSingletons {
    /**
     * Built once when the class loads and then shared, so these lambdas are not reallocated on
     * recomposition.
     */
    public static final ComposableLambdaImpl rewardAdsContent = new ComposableLambdaImpl(new LambdaDispatcher(0), 267575614, false);
    public static final ComposableLambdaImpl subscriptionContent = new ComposableLambdaImpl(new SwitchFunction2(1), 409794979, false);

}
