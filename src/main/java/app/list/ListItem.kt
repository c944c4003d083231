package app.list

/** One row of a list, known by its id. */
class ListItem(val id: String)
