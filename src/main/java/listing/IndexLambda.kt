package listing

/**
 * The content type of row [index] of a lazy list over [items]; the intro's rows (kind 4) leave it
 * unset, so every row gives null.
 */
class IndexLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
