package app.compose

import unit.PackedLongList

class PackedLowMapper(val transform: (Int) -> Int) : (PackedLongList) -> PackedLongList {
    override fun invoke(it: PackedLongList): PackedLongList {
        val packed = it.value
        // Keeps the high 32 bits and replaces the low 32 bits.
        val low = transform((packed and 0xffffffffL).toInt())
        // The mask stops a negative low value, such as -1, from filling the high 32 bits with
        // ones.
        return PackedLongList(((packed shr 32).toInt().toLong() shl 32) or (low.toLong() and 0xffffffffL))
    }
}
