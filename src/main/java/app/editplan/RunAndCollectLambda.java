package app.editplan;

import Ri.h0_2;
import app.screens.ComposeActionLambda;
import app.screens.ScreenItemCollector;
import c0.t0_2;
import eventsystem.EventSystemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of two collectors over source and then hands the filled list to the completion
 * callback. caseIndex 0 collects plan ids; any other value collects screen items.
 */
public final class RunAndCollectLambda implements Fi.a_2 {
    public final int caseIndex;
    public final Ri.G_2 scope;
    public final List source;
    public final t0_2 collector;
    public final EventSystemViewModel callback;

    public RunAndCollectLambda(Ri.G_2 scope, List source, t0_2 collector, EventSystemViewModel callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.source = source;
        this.collector = collector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Each call makes a new list shared by the collector and its completion callback,
                // so repeated invocations never mix results.
                ArrayList<String> list = new ArrayList<>();
                PlanIdCollector planIdCollector = new PlanIdCollector(source, list, null);
                h0_2.c(scope, null, null, planIdCollector, 3).invokeOnCompletion(new ListBuilderLambda(0, collector, callback, list));
                return ri.F_2.a;
            default:
                ArrayList<String> list2 = new ArrayList<>();
                ScreenItemCollector screenItemCollector = new ScreenItemCollector(source, list2, null);
                h0_2.c(scope, null, null, screenItemCollector, 3).invokeOnCompletion(new ComposeActionLambda(collector, 0, callback, list2));
                return ri.F_2.a;
        }
    }
}
