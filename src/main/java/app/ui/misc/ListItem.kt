package app.ui.misc

/** One entry of a list whose first item's value is read by ListSizeOrFirst. */
class ListItem(val value: Any?)
