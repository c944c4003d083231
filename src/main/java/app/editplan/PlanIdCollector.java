package app.editplan;

import app.screens.ScreenItemCollector;

import java.util.List;

import kotlin.coroutines.Continuation;

/** Puts the id of every plan of source into ids, as the event system's item ids: the screens' collector. */
public final class PlanIdCollector extends ScreenItemCollector {
    public PlanIdCollector(List source, List<String> ids, Continuation<? super ScreenItemCollector> continuation) {
        super(source, ids, continuation);
    }
}
