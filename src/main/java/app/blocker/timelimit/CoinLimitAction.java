/*
 * Runs one of two click actions, chosen by which constructor built the object and recorded in
 * mode. Mode 0 treats target, host and userState as MutableIntState values, adjusts the time by
 * one step and then applies the limit. Mode 1 treats them as an EarningsCenterViewModel, an
 * Activity and an EarningsCenterState holder, and either requests the payment dialog or shows a
 * toast. The generic Object and State fields let both modes share one set of fields, so each
 * branch casts them back before use.
 */
package app.blocker.timelimit;

import android.app.Activity;

import app.compose.ToastUtils;
import app.earnings.viewmodel.EarningsCenterEvent;
import app.earnings.viewmodel.EarningsCenterState;
import app.earnings.viewmodel.EarningsCenterViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;
import com.veldelix.focs.feature_focs.domain.model.user.User;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CoinLimitAction implements Function0 {
    public final Object target;
    public final Object host;
    public final State userState;
    public final MutableState flag;
    public final MutableState textState;
    public final MutableState dialogState;
    /**
     * Set to 0 by the three-MutableIntState constructor and to 1 by the view-model constructor;
     * any value other than 0 takes the view-model branch.
     */
    public final int mode;

    public CoinLimitAction(MutableIntState target, MutableIntState host, MutableIntState userState, MutableState flag, MutableState textState, MutableState dialogState) {
        this.mode = 0;
        this.target = target;
        this.host = host;
        this.userState = userState;
        this.flag = flag;
        this.textState = textState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableIntState target = (MutableIntState) this.target;
                MutableIntState host = (MutableIntState) this.host;
                MutableIntState userState = (MutableIntState) this.userState;
                // adjustTime runs first with a delta of 1, so applyTimeLimit sees the adjusted
                // values; host and target are passed in swapped order to the second call.
                UseLimitRulesKt.adjustTime(target, host, 1);
                UseLimitRulesKt.applyTimeLimit(host, target, userState, this.flag, this.textState, this.dialogState);
                return Unit.INSTANCE;
            default:
                EarningsCenterViewModel earningsCenterViewModel = (EarningsCenterViewModel) this.target;
                Activity activity = (Activity) this.host;
                // A true flag only requests the payment dialog and shows no toast.
                if (((Boolean) this.flag.getValue()).booleanValue()) {
                    earningsCenterViewModel.onEvent(new EarningsCenterEvent.RequestPaymentDialogSignal(true));
                } else {
                    int messageRes = 0;
                    // Empty text sets the dialog state to true and picks the first message;
                    // otherwise the message depends on the coin balance.
                    if (((TextFieldValue) this.textState.getValue()).getText().length() == 0) {
                        this.dialogState.setValue((Object) true);
                        messageRes = 2131886214;
                    } else {
                        int coins = 0;
                        // A missing user or missing rules counts as 0, so with both missing 0 >= 0
                        // holds and 2131887430 is chosen.
                        User user = ((EarningsCenterState) this.userState.getValue()).getUser();
                        if (user != null) {
                            coins = user.getCurrentFCoin();
                        }
                        int limit = 0;
                        Rules rules = ((EarningsCenterState) this.userState.getValue()).getRules();
                        if (rules != null) {
                            limit = rules.getEarningsCenterLimit();
                        }
                        messageRes = 2131886669;
                        // Example: 40 coins against a limit of 100 keeps 2131886669, while 100
                        // against 100 switches to 2131887430, because the test is inclusive.
                        if (coins >= limit) {
                            messageRes = 2131887430;
                        }
                    }
                    ToastUtils.showToast(activity, messageRes, activity, 0);
                }
                return Unit.INSTANCE;
        }
    }

    public CoinLimitAction(MutableState flag, EarningsCenterViewModel earningsCenterViewModel, MutableState textState, MutableState dialogState, Activity activity, State state) {
        this.mode = 1;
        this.flag = flag;
        this.target = earningsCenterViewModel;
        this.textState = textState;
        this.dialogState = dialogState;
        this.host = activity;
        this.userState = state;
    }
}
