package app.ads2;

import C.v_2;

import kotlin.jvm.functions.Function0;

import Ge.c_2;

import android.app.Activity;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import le.b_2;
import le.l_2;

import kotlin.Unit;

public final class RewardAdCallback extends l_2 {
    public final MutableState<Boolean> rewardedFlag;
    public final Function0<Unit> onRewardClosed;
    public final MutableState<c_2> adState;
    public final MutableState<Boolean> loadingFlag;
    public final MutableState<Boolean> shownFlag;
    public final Activity activity;
    public final Function0<Unit> onFailed;

    public RewardAdCallback(MutableState<Boolean> rewardedFlag, Function0<Unit> onRewardClosed, MutableState<c_2> adState, MutableState<Boolean> loadingFlag, MutableState<Boolean> shownFlag, Activity activity, Function0<Unit> onFailed) {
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
