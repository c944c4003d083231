package app.util;

import app.selection.SelectionActions;

import eventsystem.EventSystemViewModel;

import java.util.List;

/**
 * Hands a collected list of item ids to the event system as one selection.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    /** Selects every item whose id is in names. */
    public static void joinNames(List<String> names, EventSystemViewModel viewModel) {
        SelectionActions.submit(names, viewModel);
    }
}
