/*
 * Bundles five unrelated click actions behind one Function0, using kind to pick the branch and
 * four Object slots whose meaning depends on that kind. Each branch casts the slots to the types
 * it expects, so the constructor arguments and the kind must match or invoke fails with a
 * ClassCastException. The branches launch a coroutine, route a tapped list item to an editor or to
 * selection, start a subscription or phone check, or update a date picker's selection. Every
 * branch returns Unit.
 */
package home.actions;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.material3.SheetState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.billing.subscription.SubscriptionEvent;
import app.billing.subscription.SubscriptionState;
import app.billing.subscription.SubscriptionViewModel;
import app.compose.ComposeNodeUpdater;
import app.compose.animation.StringFormatter;
import app.notes.menu.PinOptionEffectKt;
import app.notes.viewmodel.NoteEditorViewModel;
import app.plans.viewmodel.PlansViewModel;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity;
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import model.snapshot.ItemSnapshot;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

public final class NavigateAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;

    /**
     * Slot contents by kind: 0 and 3 hold scope, state, view model and sheet state; 1 holds state,
     * view model, snapshot and context; 2 holds activity, state, context and view model; 4 holds
     * calendar, state, calendar and state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public NavigateAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Date-picker form: fixes kind to 4, stores the calendars in first and third and the states in
     * second and fourth, which is the layout the default branch reads.
     */
    public NavigateAction(Calendar selectedDate, Calendar maxDate, MutableState selectedDateState, MutableState showDatePickerState) {
        this.kind = 4;
        this.first = selectedDate;
        this.third = maxDate;
        this.second = selectedDateState;
        this.fourth = showDatePickerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.first;
                MutableState stateHolder = (MutableState) this.second;
                PlansViewModel viewModel = (PlansViewModel) this.third;
                SheetState navigator = (SheetState) this.fourth;
                // PinToggleAction gets the state, plans view model and sheet state; the scope is
                // used only to launch it.
                PinToggleAction job = new PinToggleAction(stateHolder, viewModel, navigator);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState stateHolder = (MutableState) first;
                EventSystemViewModel viewModel = (EventSystemViewModel) second;
                ItemSnapshot snapshot = (ItemSnapshot) third;
                Context context = (Context) fourth;

                // While a transaction is active, a tap does nothing at all.
                if (((EventSystemState) stateHolder.getValue()).getTransactionActive()) return Unit.INSTANCE;

                // In selection mode the tap opens the event signal and toggles the item's id. For
                // example, with selected ids a and b, tapping b sends RemoveItem(b) and tapping c
                // sends AddItem(c).
                if (((EventSystemState) stateHolder.getValue()).getEventSignal()) {
                    viewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);

                    ArrayList<String> eventList = ((EventSystemState) stateHolder.getValue()).getEventList();

                    String string = snapshot.getId();

                    if (!eventList.contains(string)) {
                        viewModel.onEvent(new FocsEvent.AddItem(string));
                    } else viewModel.onEvent(new FocsEvent.RemoveItem(string));
                } else if (!((EventSystemState) stateHolder.getValue()).getEventList().contains(snapshot.getId()) && !((EventSystemState) stateHolder.getValue()).getEventSignal()) {
                    // Reached only outside selection mode when the id is not already selected. A
                    // pinned item only shows a string-resource toast and is not opened.
                    boolean isPinned = snapshot.isPinned();

                    if (isPinned) {
                        StringFormatter.showToast(context, 2131887143, context, 0);
                    } else if (!isPinned) {
                        switch (snapshot.getTitle()) {
                            case "note" -> {
                                Note string = snapshot.getNote();

                                if (string != null) {
                                    Intent i = ComposeNodeUpdater.createIntent(context, EditNoteActivity.class, "direction", "OLD");
                                    i.putExtra("note", string);
                                    context.startActivity(i);
                                }
                            }
                            case "plan" -> {
                                Plan string = snapshot.getPlan();

                                if (string != null) {
                                    Intent i = ComposeNodeUpdater.createIntent(context, EditPlanActivity.class, "direction", "OLD");
                                    i.putExtra("plan", string);
                                    context.startActivity(i);
                                }
                            }
                            case "aiChat" -> {
                                AIChat string = snapshot.getAiChat();

                                if (string != null) {
                                    Intent i = ComposeNodeUpdater.createIntent(context, AIChatActivity.class, "direction", "OLD");
                                    i.putExtra("aiChat", string);
                                    context.startActivity(i);
                                }
                            }
                            case "project" -> {
                                Project string = snapshot.getProject();

                                if (string != null) {
                                    // Encrypted projects are not opened; the user gets a toast
                                    // instead.
                                    if (string.getEncrypted()) {
                                        StringFormatter.showToast(context, 2131886436, context, 0);
                                    } else {
                                        Intent i = new Intent(context, TodoHomeActivity.class);
                                        i.putExtra("FROM_WIDGET", false);
                                        i.putExtra("project", string);
                                        i.putExtra("color", string.getColorRandom());
                                        context.startActivity(i);
                                    }
                                }
                            }
                            default -> {
                            }
                        }
                    } else throw new kotlin.NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Activity activity = (Activity) first;
                State state = (State) second;
                Context context = (Context) third;
                SubscriptionViewModel viewModel = (SubscriptionViewModel) fourth;

                // With no activity the tap is ignored, since ContinueSubscription is built from
                // the activity.
                if (activity != null) {
                    User user = ((SubscriptionState) state.getValue()).getUser();
                    // A missing user and a missing phone number are treated alike: both send the
                    // user to phone verification instead of continuing the subscription.
                    String c = user != null ? user.getPhoneNumber() : null;

                    if (c == null) {
                        StringFormatter.startActivity(context, PhoneVerificationActivity.class);
                    } else {
                        viewModel.onEvent(new SubscriptionEvent.ContinueSubscription(activity));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState stateHolder = (MutableState) second;
                NoteEditorViewModel viewModel = (NoteEditorViewModel) third;
                SheetState navigator = (SheetState) fourth;
                // The lambda ignores its scope argument and hands its continuation to
                // PinOptionEffect, so that suspend function runs as the launched coroutine's body.
                Function2<CoroutineScope, Continuation<? super Unit>, Object> job = (launched, continuation) -> PinOptionEffectKt.PinOptionEffect(stateHolder, viewModel, navigator, continuation);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch serves kind 4 and any other kind not listed above.
                Calendar minDate = (Calendar) first;
                Calendar maxDate = (Calendar) third;
                MutableState selectedDateState = (MutableState) second;
                MutableState showDatePickerState = (MutableState) fourth;

                // Only when the first calendar is strictly later than the third is it stored as
                // the selection and the picker hidden (set to false). For example, if the first is
                // one day after the third, both states change; if the two are equal or the first
                // is earlier, neither state is touched.
                if (minDate.after(maxDate)) {
                    selectedDateState.setValue(minDate);
                    showDatePickerState.setValue(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
