package lists

/** A list callback over an item and its index: a key, a content type or a row. */
typealias IndexedValueLambda = (Int, Any?) -> Any?
