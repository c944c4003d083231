package app.items

/** An option row of a lazy list, keyed by [key]. */
class OpItem(val key: String)
