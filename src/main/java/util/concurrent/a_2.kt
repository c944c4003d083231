package util.concurrent

/**
 * Does nothing with the given c_2 and returns Unit.
 */
object a_2 : (c_2) -> Unit {
    override fun invoke(converter: c_2) {}
}
