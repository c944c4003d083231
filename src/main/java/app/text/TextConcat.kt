package app.text

/** Joins two texts; a missing first part reads "null", as string building does. */
object TextConcat {
    @JvmStatic
    fun concat(first: String?, second: String): String = first + second
}
