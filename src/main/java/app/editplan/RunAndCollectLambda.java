/*
 * Callback that launches a collecting coroutine in the given scope. When that job completes, it
 * passes the filled list, the MutableState and the event view model to a completion handler. Index
 * 0 uses PlanIdCollector with ListBuilderLambda, and any other index uses ScreenItemCollector with
 * ComposeActionLambda. Each call makes a fresh ArrayList that the collector and its handler share.
 */
package app.editplan;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.screens.ComposeActionLambda;
import app.screens.ScreenItemCollector;
import androidx.compose.runtime.MutableState;
import eventsystem.EventSystemViewModel;

import java.util.ArrayList;
import java.util.List;

public final class RunAndCollectLambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final List source;
    public final MutableState collector;
    public final EventSystemViewModel callback;

    public RunAndCollectLambda(CoroutineScope scope, List source, MutableState collector, EventSystemViewModel callback, int caseIndex) {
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
                // A new list on every call keeps results from repeated calls apart. The same list
                // object goes to the collector, which fills it, and to the handler, which reads it
                // after the job ends.
                ArrayList<String> list = new ArrayList<>();
                PlanIdCollector planIdCollector = new PlanIdCollector(source, list, null);
                // invokeOnCompletion runs when the job ends normally, fails or is cancelled, so
                // the handler can see a partly filled list.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, planIdCollector).invokeOnCompletion(new ListBuilderLambda(0, collector, callback, list));
                return kotlin.Unit.INSTANCE;
            // Every index other than 0 takes this path.
            default:
                ArrayList<String> list2 = new ArrayList<>();
                ScreenItemCollector screenItemCollector = new ScreenItemCollector(source, list2, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, screenItemCollector).invokeOnCompletion(new ComposeActionLambda(collector, 0, callback, list2));
                return kotlin.Unit.INSTANCE;
        }
    }
}
