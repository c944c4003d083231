/*
 * Button action shared by two screens, chosen by the constructor used. Mode 0 collects names for
 * the blocker pager's current page in a coroutine and hands them to a handler when it completes.
 * Mode 1 launches a PlanDeleteEffect and then runs a PasswordActionListener for the activity. The
 * generic primary, secondary, tertiary and viewModel fields hold different types in each mode, and
 * invoke casts them back.
 */
package app.blocker.ui;

import app.selravio.dialog.PasswordActionListener;
import app.data.files.FileRecord;
import eventsystem.EventSystemViewModel;
import app.plans.viewmodel.PlansViewModel;
import app.ui.misc.PlanDeleteEffect;
import model.notification.SaveNotificationModel;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SyncAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final androidx.compose.runtime.State messageState;
    public final Object viewModel;

    /**
     * Mode 0: primary is the pager, secondary the FileRecord list, tertiary the
     * SaveNotificationModel list and viewModel the EventSystemViewModel.
     */
    public SyncAction(EventSystemViewModel vm, androidx.compose.foundation.pager.PagerState selection, CoroutineScope scope, androidx.compose.runtime.State messageState, List<FileRecord> blockers, List<SaveNotificationModel> entities) {
        this.mode = 0;
        this.primary = selection;
        this.scope = scope;
        this.secondary = blockers;
        this.messageState = messageState;
        this.viewModel = vm;
        this.tertiary = entities;
    }

    /**
     * Mode 1: primary is the context, secondary the PlansViewModel, tertiary the remaining-seconds
     * state and viewModel the activity.
     */
    public SyncAction(CoroutineScope scope, androidx.compose.runtime.State messageState, Context context, PlansViewModel plansVm, androidx.compose.runtime.MutableState remainingSeconds, Activity activity) {
        this.mode = 1;
        this.scope = scope;
        this.messageState = messageState;
        primary = context;
        secondary = plansVm;
        tertiary = remainingSeconds;
        viewModel = activity;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                androidx.compose.foundation.pager.PagerState pager = (androidx.compose.foundation.pager.PagerState) this.primary;
                List<FileRecord> blockers = (List) this.secondary;
                EventSystemViewModel vm = (EventSystemViewModel) this.viewModel;
                List<SaveNotificationModel> entities = (List) this.tertiary;
                int page = pager.getCurrentPage();
                CoroutineScope coroutineScope = this.scope;
                androidx.compose.runtime.State messageState = this.messageState;
                // Pages other than 0 and 1 do nothing. Page 0 collects the row ids of non-deleted
                // records, and page 1 collects every entity's notification id; for example, on
                // page 1 with ids 4 and 8 the handler receives "4" and "8".
                if (page == 0) {
                    // Each tap gets a new list, which the launched body fills and the completion
                    // handler reads. invokeOnCompletion runs only after the body finishes, so the
                    // handler sees every name.
                    ArrayList<String> enabledNames = new ArrayList<>();
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectEnabledNamesContinuation(blockers, enabledNames, null))
                            .invokeOnCompletion(new CompletionCallback(messageState, vm, enabledNames, 0));
                } else if (pager.getCurrentPage() == 1) {
                    ArrayList<String> enabledNames = new ArrayList<>();
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectSubscriptionNamesContinuation(entities, enabledNames, null))
                            .invokeOnCompletion(new AnimatedLayerBlock(messageState, vm, enabledNames));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The effect receives the message state, context, view model and remaining-seconds
                // state. The listener built with 1 runs when the effect's job ends.
                PlanDeleteEffect q = new PlanDeleteEffect(this.messageState, (Context) this.primary, (PlansViewModel) this.secondary, (androidx.compose.runtime.MutableState) this.tertiary, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, q).invokeOnCompletion((kotlin.jvm.functions.Function1) new PasswordActionListener((Activity) this.viewModel, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
