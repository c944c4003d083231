/*
 * Handles the reward grant of a rewarded ad. It logs the reward amount and type, marks the
 * rewarded state true, runs onDismissed, and then starts the next load through
 * RewardAdKt.loadRewardAd with the captured states and activity.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import kotlin.Unit;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MutableState<Boolean> rewarded;
    public final Function0<Unit> onDismissed;
    public final MutableState<Boolean> rewardedFlag;
    public final MutableState<Boolean> shownFlag;
    public final Activity activity;
    public final MutableState<RewardedAd> adState;

    public RewardEarnedListener(MutableState<Boolean> rewarded, Function0<Unit> onDismissed, MutableState<Boolean> rewardedFlag, MutableState<Boolean> shownFlag, Activity activity, MutableState<RewardedAd> adState) {
        this.rewarded = rewarded;
        this.onDismissed = onDismissed;
        this.rewardedFlag = rewardedFlag;
        this.shownFlag = shownFlag;
        this.activity = activity;
        this.adState = adState;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("RewardAd", "User earned reward: " + rewardItem.getAmount() + " " + rewardItem.getType());
        // rewarded is set before onDismissed runs, so code reached from that callback already
        // reads true.
        this.rewarded.setValue(Boolean.TRUE);
        this.onDismissed.invoke();
        // rewardedFlag and shownFlag fill the first two state arguments of loadRewardAd, in that
        // order, followed by the activity and adState.
        RewardAdKt.loadRewardAd(this.rewardedFlag, this.shownFlag, this.activity, this.adState);
    }
}
