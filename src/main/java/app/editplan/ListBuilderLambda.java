package app.editplan;

import androidx.compose.runtime.MutableState;

import app.selection.SelectionActions;

import eventsystem.EventSystemViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Once the ids are collected (and the collection not failed), keeps them in collector and selects them all. */
public final class ListBuilderLambda implements Function1<Throwable, Unit> {
    public final int kind;
    public final MutableState collector;
    public final EventSystemViewModel callback;
    public final List<String> ids;

    public ListBuilderLambda(int kind, MutableState collector, EventSystemViewModel callback, List<String> ids) {
        this.kind = kind;
        this.collector = collector;
        this.callback = callback;
        this.ids = ids;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        if (cause == null) {
            this.collector.setValue(this.ids);
            SelectionActions.submit(this.ids, this.callback);
        }
        return Unit.INSTANCE;
    }
}
