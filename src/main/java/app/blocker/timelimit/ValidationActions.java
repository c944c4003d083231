/*
 * Two button handlers, chosen by which constructor was used. The six-state constructor sets id 0:
 * it turns the hour and minute pickers into a total, writes that total as the use limit of each
 * selected day, and then leaves multi-select mode. The login constructor sets id 1: it checks the
 * e-mail and password fields, shows a toast for the first problem found or sends a login event,
 * and in every case launches keyboard dismissal.
 */
package app.blocker.timelimit;

import androidx.compose.ui.platform.SoftwareKeyboardController;



import android.app.Activity;
import android.util.Patterns;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.veldelix.focs.R;

import app.join.AuthEvent;
import app.join.JoinViewModel;
import app.compose.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.input.TextFieldValue;
import app.resources.AppUtils;
import app.schedule.DaySchedule;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ValidationActions implements Function0 {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object fourth;

    public ValidationActions(MutableIntState hoursState, MutableIntState minutesState, MutableIntState totalState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.actionId = 0;
        this.first = hoursState;
        this.second = minutesState;
        this.third = totalState;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.fourth = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Applies the picked time to the selected days
                MutableIntState mutableState = (MutableIntState) this.first;
                MutableIntState mutableState2 = (MutableIntState) this.second;
                MutableIntState mutableState3 = (MutableIntState) this.third;
                MutableState mutableState4 = this.firstState;
                MutableState mutableState5 = this.secondState;
                MutableState mutableState6 = (MutableState) this.fourth;
                // The total is hours times 60 plus minutes, so 1 and 30 give 90. It is written
                // before the loop because each withUseLimit call reads it.
                mutableState3.setIntValue((mutableState.getIntValue() * 60) + mutableState2.getIntValue());
                Iterable<DaySchedule> iterable = (List) mutableState4.getValue();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int i = 0;
                for (DaySchedule daySchedule : iterable) {
                    int nextIndex = i + 1;
                    // Guards against the int index wrapping past its maximum; for lists of
                    // ordinary size it never trips.
                    if (i < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    DaySchedule daySchedule2 = daySchedule;
                    // A day gets the total exactly when its index is in the selected list. Either
                    // branch makes the same call, and unselected days pass through unchanged.
                    if (((Boolean) mutableState5.getValue()).booleanValue() && ((List) mutableState6.getValue()).contains(Integer.valueOf(i))) {
                        daySchedule2 = UseLimitRulesKt.withUseLimit(daySchedule2, mutableState3.getIntValue());
                    } else {
                        if (!((Boolean) mutableState5.getValue()).booleanValue() && ((List) mutableState6.getValue()).contains(Integer.valueOf(i))) {
                            daySchedule2 = UseLimitRulesKt.withUseLimit(daySchedule2, mutableState3.getIntValue());
                        }
                    }
                    arrayList.add(daySchedule2);
                    i = nextIndex;
                }
                // A new list is set, so the state is replaced rather than the old list being
                // edited.
                mutableState4.setValue(CollectionsKt.toMutableList(arrayList));
                // Only multi-select mode ends here: the flag goes false and the selection list is
                // emptied in place. In single-select mode the selection stays.
                if (((Boolean) mutableState5.getValue()).booleanValue()) {
                    mutableState5.setValue(Boolean.FALSE);
                    ((List) mutableState6.getValue()).clear();
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState7 = this.firstState;
                MutableState mutableState8 = this.secondState;
                JoinViewModel joinViewModel = (JoinViewModel) this.first;
                Activity activity = (Activity) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                SoftwareKeyboardController actionCallback = (SoftwareKeyboardController) this.fourth;
                // Only the e-mail is trimmed; the password is used exactly as typed.
                String email = StringsKt.trim((CharSequence) ((TextFieldValue) mutableState7.getValue()).getText()).toString();
                // Checks run in order: empty e-mail, then empty password, then e-mail format. Only
                // the first failing check shows a toast, so with both fields empty only the e-mail
                // toast appears.
                if (email.length() <= 0 || ((TextFieldValue) mutableState8.getValue()).getText().length() <= 0) {
                    if (email.length() == 0) {
                        ToastUtils.show(activity, R.string.toast_please_enter_your_email, activity, 0);
                    } else if (((TextFieldValue) mutableState8.getValue()).getText().length() == 0) {
                        ToastUtils.show(activity, R.string.toast_please_enter_your_password, activity, 0);
                    }
                } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // Login is sent only when both fields are non-empty and the trimmed e-mail
                    // matches the platform's address pattern.
                    joinViewModel.handleEvent(new AuthEvent.Login(email, ((TextFieldValue) mutableState8.getValue()).getText()));
                } else {
                    ToastUtils.show(activity, R.string.toast_please_enter_your_email_address, activity, 0);
                }
                // Runs on every path, whether a toast was shown or a login was sent.
                ActionLaunchersKt.launchKeyboardDismiss(coroutineScope, actionCallback);
                return Unit.INSTANCE;
        }
    }

    public ValidationActions(MutableState emailState, MutableState passwordState, JoinViewModel joinViewModel, Activity activity, CoroutineScope coroutineScope, SoftwareKeyboardController actionCallback) {
        this.actionId = 1;
        this.firstState = emailState;
        this.secondState = passwordState;
        this.first = joinViewModel;
        this.second = activity;
        this.third = coroutineScope;
        this.fourth = actionCallback;
    }
}
