/*
 * Restarts one of three composables. invoke takes the composer and calls UseLimitRules for
 * actionId 0, WeeklyLimitRules for 1, and InterstitialAd for any other id, each with the values
 * captured at construction. The flags argument passed to invoke is never read; the stored changed
 * value is used instead.
 */
package app.blocker.timelimit;

import runtime.Composer;
import runtime.RecomposeFlags;
import runtime.State;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import core.Unit;

import app.bottomsheet.AccessController;
import app.ads2.InterstitialAdKt;

public final class ConfirmContentBlock implements Function2 {
    public final int actionId;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int changed;
    public final Object third;

    public ConfirmContentBlock(User user, boolean z, Function0 function0, int i, String str, int i2) {
        // This constructor fixes the id at 2 and ignores its last int. The other constructor takes
        // the id from its last int.
        this.actionId = 2;
        this.first = user;
        this.flag = z;
        this.second = function0;
        this.changed = i;
        this.third = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.actionId) {
            case 0:
                // The lowest bit is set on the stored flags before updateChangedFlags derives the
                // flags for the re-run call.
                UseLimitRulesKt.UseLimitRules(RecomposeFlags.updateChangedFlags(this.changed | 1), (Function1) this.third, composer, (State) this.second, (AccessController) this.first, this.flag);
                break;
            case 1:
                WeeklyLimitRulesKt.WeeklyLimitRules(RecomposeFlags.updateChangedFlags(this.changed | 1), (Function1) this.third, composer, (State) this.second, (AccessController) this.first, this.flag);
                break;
            default:
                // Here changed is passed as an ordinary int argument. The flags come from a fixed
                // constant rather than from changed.
                InterstitialAdKt.InterstitialAd((User) this.first, this.flag, (Function0) this.second, this.changed, (String) this.third, composer, RecomposeFlags.updateChangedFlags(27649));
                break;
        }
        return Unit.INSTANCE;
    }

    public ConfirmContentBlock(boolean z, AccessController accessController, State state, Function1 function1, int i, int i2) {
        this.actionId = i2;
        this.flag = z;
        this.first = accessController;
        this.second = state;
        this.third = function1;
        this.changed = i;
    }
}
