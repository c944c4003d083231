package app.screens;

import androidx.compose.runtime.MutableState;

import app.selection.SelectionActions;

import eventsystem.EventSystemViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Once the screen's items are collected (and the collection not failed), keeps them in collector and selects them all. */
public class ComposeActionLambda implements Function1<Throwable, Unit> {
    public final MutableState collector;
    public final int kind;
    public final EventSystemViewModel callback;
    public final List<String> ids;

    public ComposeActionLambda(MutableState collector, int kind, EventSystemViewModel callback, List<String> ids) {
        this.collector = collector;
        this.kind = kind;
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
