package app.rows

/** The entries of one grid row: what a row grid draws, one cell each. */
data class ItemRowInfo(val items: List<String> = emptyList())
