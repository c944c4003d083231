package app.ads2;

import Fi.a_2;

import Ge.b_2;
import Ge.c_2;

import android.app.Activity;
import android.util.Log;

import c0.k0_2;

import le.r_2;

import ri.F_2;

public final class RewardEarnedListener implements r_2 {
    public final k0_2<Boolean> rewarded;
    public final a_2<F_2> onDismissed;
    public final k0_2<Boolean> rewardedFlag;
    public final k0_2<Boolean> shownFlag;
    public final Activity activity;
    public final k0_2<c_2> adState;

    public RewardEarnedListener(k0_2<Boolean> rewarded, a_2<F_2> onDismissed, k0_2<Boolean> rewardedFlag, k0_2<Boolean> shownFlag, Activity activity, k0_2<c_2> adState) {
        this.rewarded = rewarded;
        this.onDismissed = onDismissed;
        this.rewardedFlag = rewardedFlag;
        this.shownFlag = shownFlag;
        this.activity = activity;
        this.adState = adState;
    }

    @Override
    public final void onUserEarnedReward(b_2 rewardItem) {
        Log.d("RewardAd", "User earned reward: " + rewardItem.getAmount() + " " + rewardItem.getType());
        this.rewarded.setValue(Boolean.TRUE);
        this.onDismissed.invoke();
        RewardAdKt.loadRewardAd(this.rewardedFlag, this.shownFlag, this.activity, this.adState);
    }
}
