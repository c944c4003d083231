package units

object Sizes {
    fun toSize(size: Int): Long = size.toLong()
}
