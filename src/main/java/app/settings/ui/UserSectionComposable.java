/*
 * Compose callback with two modes, set by the constructor used. Kind 0 shows the user's uid as
 * settings text, or an empty string when there is no user or uid. It also skips that work when the
 * composer allows it. Kind 1 redraws ApexScreen with the state and the subscription view model.
 */
package app.settings.ui;

import app.billing.subscription.SubscriptionViewModel;
import app.countries.LinkTextKt;
import app.icons.ThemeColors;
import app.settings2.SettingsState;

import apex.screen.ApexScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UserSectionComposable implements Function2 {
    public final int kind;
    public final State userState;
    /**
     * Holds ThemeColors for kind 0 and SubscriptionViewModel for kind 1; invoke casts it by kind.
     */
    public final Object viewModel;


    public UserSectionComposable(State state, ThemeColors themeColors) {
        this.kind = 0;
        this.userState = state;
        this.viewModel = themeColors;
    }

    /**
     * The int flag is not stored, and kind 1 always sends the constant 1 as its changed bits.
     */
    public UserSectionComposable(State state, SubscriptionViewModel subscriptionViewModel, int flag) {
        this.kind = 1;
        this.userState = state;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                ThemeColors themeColors = (ThemeColors) this.viewModel;
                Composer $composer = (Composer) o;
                int changedFlag = ((Integer) o1);

                // (changedFlag & 3) != 2 is false only when the low two bits are exactly 2, so 2
                // lets the composer skip while 0, 1 and 3 run; on skip, skipToGroupEnd follows.
                if ($composer.shouldExecute((changedFlag & 3) != 2, changedFlag & 1)) {
                    User user = ((SettingsState) userState.getValue()).getUser();
                    String uid;
                    // Falls back to the empty string for a null user or a null uid, so
                    // SettingsText.text never receives null.
                    if (user == null || (uid = user.getUid()) == null) {
                        uid = "";
                    }
                    SettingsText.text(uid, themeColors, $composer);
                    return Unit.INSTANCE;
                }
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.viewModel;
                Composer $composer2 = (Composer) o;
                ((Integer) o1).intValue();
                ApexScreenKt.ApexScreen(userState,  subscriptionViewModel, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            }
        }
    }
}
