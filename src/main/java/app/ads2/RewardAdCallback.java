/*
 * Reacts to full-screen events of a Google Mobile Ads rewarded ad by updating Compose MutableState
 * values owned by the caller and by running caller callbacks. The ad, loading and shown states are
 * also passed to RewardAdKt.loadRewardAd. After the ad closes or fails to show, those states are
 * reset and then reused for the next load.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;

public final class RewardAdCallback extends FullScreenContentCallback {
    public final MutableState<Boolean> rewardedFlag;
    public final Function0<Unit> onRewardClosed;
    public final MutableState<RewardedAd> adState;
    public final MutableState<Boolean> loadingFlag;
    public final MutableState<Boolean> shownFlag;
    public final Activity activity;
    public final Function0<Unit> onFailed;

    public RewardAdCallback(MutableState<Boolean> rewardedFlag, Function0<Unit> onRewardClosed, MutableState<RewardedAd> adState, MutableState<Boolean> loadingFlag, MutableState<Boolean> shownFlag, Activity activity, Function0<Unit> onFailed) {
        super();
        this.rewardedFlag = rewardedFlag;
        this.onRewardClosed = onRewardClosed;
        this.adState = adState;
        this.loadingFlag = loadingFlag;
        this.shownFlag = shownFlag;
        this.activity = activity;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (!((Boolean) this.rewardedFlag.getValue()).booleanValue()) {
            this.onRewardClosed.invoke();
        }
        // A rewarded ad can be shown only once. So the stored ad is cleared and loadingFlag is
        // reset before a new load starts.
        this.adState.setValue(null);
        this.loadingFlag.setValue(Boolean.FALSE);
        RewardAdKt.loadRewardAd(this.shownFlag, this.loadingFlag, this.activity, this.adState);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Follows the dismiss path, except that onFailed always runs, after the states are reset
        // and before the reload.
        Log.e("RewardAd", "Ad failed to show: " + adError.getMessage());
        this.adState.setValue(null);
        this.loadingFlag.setValue(Boolean.FALSE);
        this.onFailed.invoke();
        RewardAdKt.loadRewardAd(this.shownFlag, this.loadingFlag, this.activity, this.adState);
    }

    @Override
    public final void onAdImpression() {
        Log.d("RewardAd", "Ad impression");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.loadingFlag.setValue(Boolean.FALSE);
    }
}
