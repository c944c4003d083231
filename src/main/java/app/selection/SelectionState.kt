package app.selection

/** The ids of the items currently selected. */
class SelectionState(val ids: Set<String> = emptySet())
