package keys2

/** Base of the keys in this package; each key compares and hashes its own fields. */
abstract class KeyBase
