package app.ads2;

import kotlin.jvm.functions.Function0;

import Ge.b_2;
import Ge.c_2;

import android.app.Activity;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import le.r_2;

import kotlin.Unit;

public final class RewardEarnedListener implements r_2 {
    public final MutableState<Boolean> rewarded;
    public final Function0<Unit> onDismissed;
    public final MutableState<Boolean> rewardedFlag;
    public final MutableState<Boolean> shownFlag;
    public final Activity activity;
    public final MutableState<c_2> adState;

    public RewardEarnedListener(MutableState<Boolean> rewarded, Function0<Unit> onDismissed, MutableState<Boolean> rewardedFlag, MutableState<Boolean> shownFlag, Activity activity, MutableState<c_2> adState) {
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
