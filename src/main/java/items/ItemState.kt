package items

/** The state of one item that a presenter decides visibility and enabling from. */
class ItemState
