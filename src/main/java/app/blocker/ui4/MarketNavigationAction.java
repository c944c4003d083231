/*
 * When invoked, either sends the LockedBlocker action to the blocker view model or opens the coin
 * market screen, depending on how stepIndex compares with threshold.
 */
package app.blocker.ui4;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Intent;

import app.blocker.viewmodel2.BlockerAction;
import app.blocker.viewmodel2.GBlockerViewModel;

import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity;

import kotlin.Unit;

public final class MarketNavigationAction implements Function0 {
    public final Activity activity;
    public final GBlockerViewModel navigator;
    public final int stepIndex;
    public final int threshold;

    public MarketNavigationAction(int stepIndex, int threshold, GBlockerViewModel navigator, Activity activity) {
        this.stepIndex = stepIndex;
        this.threshold = threshold;
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Equality counts as reaching the threshold. With threshold 5, stepIndex 5 locks the
        // blocker, and stepIndex 4 opens FCoinMarketActivity instead.
        if (this.stepIndex >= this.threshold) {
            this.navigator.handleEvent(BlockerAction.LockedBlocker.INSTANCE);
        } else {
            // Started from the captured Activity, so the new screen opens in that activity's task
            // by default.
            this.activity.startActivity(new Intent(this.activity, FCoinMarketActivity.class));
        }
        return Unit.INSTANCE;
    }
}
