package app.editplan;

import androidx.compose.runtime.MutableState;

import app.screens.ComposeActionLambda;

import eventsystem.EventSystemViewModel;

import java.util.List;

/** Once the ids are collected (and the collection not failed), keeps them in collector and selects them all. */
public final class ListBuilderLambda extends ComposeActionLambda {
    public ListBuilderLambda(int kind, MutableState collector, EventSystemViewModel callback, List<String> ids) {
        super(collector, kind, callback, ids);
    }
}
