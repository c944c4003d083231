package keys

/** A lazy list's item key: the key of the item at an index. */
typealias KeyProvider = (index: Int, item: Any?) -> Any?
