package app.blocker.ui;

import app.blockers2.FcoinLimitProvider;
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

/**
 * The two constructors put different types into the same fields, and mode records which cast is
 * valid in invoke.
 */
public final class SyncAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final c0.k1_2 messageState;
    public final Object viewModel;

    /**
     * Mode 0: primary is the selection, secondary the records, tertiary the entities, viewModel
     * the event view model.
     */
    public SyncAction(EventSystemViewModel vm, O.b_2 selection, CoroutineScope scope, c0.k1_2 messageState, List<FileRecord> blockers, List<SaveNotificationModel> entities) {
        this.mode = 0;
        this.primary = selection;
        this.scope = scope;
        this.secondary = blockers;
        this.messageState = messageState;
        this.viewModel = vm;
        this.tertiary = entities;
    }

    /**
     * Mode 1: primary is the context, secondary the plans view model, tertiary the
     * remaining-seconds state, viewModel the activity.
     */
    public SyncAction(CoroutineScope scope, c0.k1_2 messageState, Context context, PlansViewModel plansVm, c0.k0_2 remainingSeconds, Activity activity) {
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
                O.Z_2 pager = (O.b_2) this.primary;
                List<FileRecord> blockers = (List) this.secondary;
                EventSystemViewModel vm = (EventSystemViewModel) this.viewModel;
                List<SaveNotificationModel> entities = (List) this.tertiary;
                int page = pager.i();
                CoroutineScope coroutineScope = this.scope;
                c0.k1_2 messageState = this.messageState;
                // Page 0 collects record ids and page 1 collects notification ids; any other page
                // does nothing.
                if (page == 0) {
                    // The same list goes to the coroutine and to its completion callback, so the
                    // callback sees every name added before the job ended.
                    ArrayList<String> enabledNames = new ArrayList<>();
                    Ri.h0_2.c(coroutineScope, null, null, new CollectEnabledNamesContinuation(blockers, enabledNames, null), 3)
                            .invokeOnCompletion(new CompletionCallback(messageState, vm, enabledNames, 0));
                } else if (pager.i() == 1) {
                    ArrayList<String> enabledNames = new ArrayList<>();
                    Ri.h0_2.c(coroutineScope, null, null, new CollectSubscriptionNamesContinuation(entities, enabledNames, null), 3)
                            .invokeOnCompletion(new AnimatedLayerBlock(messageState, vm, enabledNames));
                }
                return Unit.INSTANCE;
            }
            default: {
                PlanDeleteEffect q = new PlanDeleteEffect(this.messageState, (Context) this.primary, (PlansViewModel) this.secondary, (c0.k0_2) this.tertiary, null);
                // FcoinLimitProvider runs when the delete effect finishes, whether it succeeded or
                // not.
                Ri.h0_2.c(this.scope, null, null, q, 3).invokeOnCompletion(new FcoinLimitProvider((Activity) this.viewModel, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
