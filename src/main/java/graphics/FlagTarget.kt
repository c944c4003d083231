package graphics

/** Something that holds one on/off flag that a setter writes. */
interface FlagTarget {
    fun setFlag(value: Boolean)
}
