package app.ads2;

import C.v_2;

import Fi.a_2;

import Ge.c_2;

import android.app.Activity;
import android.util.Log;

import c0.k0_2;

import le.b_2;
import le.l_2;

import ri.F_2;

public final class RewardAdCallback extends l_2 {
    public final k0_2<Boolean> rewardedFlag;
    public final a_2<F_2> onRewardClosed;
    public final k0_2<c_2> adState;
    public final k0_2<Boolean> loadingFlag;
    public final k0_2<Boolean> shownFlag;
    public final Activity activity;
    public final a_2<F_2> onFailed;

    public RewardAdCallback(k0_2<Boolean> rewardedFlag, a_2<F_2> onRewardClosed, k0_2<c_2> adState, k0_2<Boolean> loadingFlag, k0_2<Boolean> shownFlag, Activity activity, a_2<F_2> onFailed) {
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
    public final void a() {
        if (!((Boolean) this.rewardedFlag.getValue()).booleanValue()) {
            this.onRewardClosed.invoke();
        }
        this.adState.setValue(null);
        this.loadingFlag.setValue(Boolean.FALSE);
        RewardAdKt.loadRewardAd(this.shownFlag, this.loadingFlag, this.activity, this.adState);
    }

    @Override
    public final void b(b_2 adError) {
        v_2.o("Ad failed to show: ", adError.b, "RewardAd");
        this.adState.setValue(null);
        this.loadingFlag.setValue(Boolean.FALSE);
        this.onFailed.invoke();
        RewardAdKt.loadRewardAd(this.shownFlag, this.loadingFlag, this.activity, this.adState);
    }

    @Override
    public final void c() {
        Log.d("RewardAd", "Ad impression");
    }

    @Override
    public final void d() {
        this.loadingFlag.setValue(Boolean.FALSE);
    }
}
