/*
 * Packs several settings-screen handlers into one no-argument function. The constructor stores an
 * actionId and two untyped slots, and invoke casts them to the types that id's branch needs. The
 * branches step a time picker, switch off selected day entries, notify blocker and subscription
 * view models, launch coroutine effects, toggle fullscreen and open a web page. Id 4 returns the
 * user's plan limit as an Integer instead of Unit. Any id outside 0 to 6 opens the web page.
 */
package app.blocker.timelimit;

import kotlinx.coroutines.BuildersKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;
import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.bottomsheet.AccessController;
import app.ui.blocker.EditNBlockerEffect;
import app.blocker.viewmodel2.BlockerAction;
import app.blocker.viewmodel2.GBlockerViewModel;
import app.compose.ComposeNodeUpdater;
import app.feature.LocalVideoPlayerKt;
import app.billing.subscription.SubscriptionEvent;
import app.billing.subscription.SubscriptionViewModel;
import app.schedule.DaySchedule;
import app.schedule.StoredSettings;
import kotlin.collections.CollectionsKt;

public final class SettingsActions implements Function0 {
    public final int actionId;
    public final Object first;
    public final Object second;

    public SettingsActions(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Passes a step of 1 to adjustTime; ClickActions case 0 passes -10.
                TimeLimitRulesKt.adjustTime((MutableIntState) this.first, (MutableIntState) this.second, 1);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) this.first;
                // The second slot holds the selected day indices. Each must be a valid index into
                // the days list, or get and set throw IndexOutOfBoundsException.
                State state = (MutableState) this.second;
                // Edits go into a copy, and the copy is set at the end, so the state gets a new
                // list. Days are read from the unchanged original, so a repeated index just writes
                // the same copy twice.
                List mutableList = CollectionsKt.toMutableList((List) mutableState.getValue());
                Iterator it = ((List) state.getValue()).iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    DaySchedule day = (DaySchedule) ((List) mutableState.getValue()).get(intValue);
                    // copy keeps every field of the day except the fifth argument, forced to
                    // false, and the last one, set to null.
                    mutableList.set(intValue, day.copy(day.getDayName(), day.getDayCalendarIndex(), day.getDayStartTime(), day.getDayEndTime(), false, day.getDayNameTwo(), day.getDayCalendarIndexTwo(), day.getDayStartTimeTwo(), day.getDayEndTimeTwo(), day.getActiveTwo(), null));
                }
                mutableState.setValue(mutableList);
                return Unit.INSTANCE;
            case 2:
                GBlockerViewModel gBlockerViewModel = (GBlockerViewModel) this.first;
                StoredSettings settings = (StoredSettings) this.second;
                // Always requests the locked window with the flag true and the captured settings;
                // nothing in this branch unlocks it.
                gBlockerViewModel.handleEvent(new BlockerAction.LockedBlockerWindow(true, settings));
                return Unit.INSTANCE;
            case 3:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                AccessController accessController = (AccessController) this.second;
                // The effect runs in the caller's scope with no extra context, so it is cancelled
                // along with that scope.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditNBlockerEffect(accessController, null));
                return Unit.INSTANCE;
            case 4:
                // Usage limit of the user's subscription plan, 0 for any other plan
                User user = (User) this.first;
                Rules rules = (Rules) this.second;
                int limit;
                // Matching is by exact string, so any other value, including a differently cased
                // one, lands in the default and yields 0. A null type makes the string switch
                // throw NullPointerException.
                switch (user.getSubscriptionType()) {
                    case "apex_6months":
                        limit = rules.getApexSemiannualLimit();
                        break;
                    case "apex_annual":
                        limit = rules.getApexYearlyLimit();
                        break;
                    case "apex_monthly":
                        limit = rules.getApexMonthlyLimit();
                        break;
                    case "zenith_6months":
                        limit = rules.getZenithSemiannualLimit();
                        break;
                    case "zenith_annual":
                        limit = rules.getZenithYearlyLimit();
                        break;
                    case "zenith_monthly":
                        limit = rules.getZenithMonthlyLimit();
                        break;
                    case "zenith_weekly":
                        limit = rules.getZenithWeeklyLimit();
                        break;
                    default:
                        limit = 0;
                        break;
                }
                // The int is boxed to Integer because invoke returns Object. Callers of this id
                // must read the result as a number, not as Unit.
                return limit;
            case 5:
                LocalVideoPlayerKt.toggleFullscreen((MutableState) this.first, (Activity) this.second);
                return Unit.INSTANCE;
            case 6:
                Activity activity = (Activity) this.first;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.second;
                // With no activity nothing is sent, so the click has no effect.
                if (activity != null) {
                    subscriptionViewModel.onEvent(new SubscriptionEvent.ContinueSubscription(activity));
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.first;
                // The second slot becomes the web view title. The page address is fixed for this
                // id.
                Intent intent = ComposeNodeUpdater.createIntent(context, WebViewActivity.class, "title", (String) this.second);
                intent.putExtra("url", "https://vendor.example/privacy-policy/");
                context.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
