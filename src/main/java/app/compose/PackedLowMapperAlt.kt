package app.compose

import unit.PackedLongList

class PackedLowMapperAlt(val transform: (Int) -> Int) : (PackedLongList) -> PackedLongList {
    override fun invoke(it: PackedLongList): PackedLongList {
        val packed = it.value
        // Keeps the high 32 bits and replaces the low 32 bits.
        val low = transform((packed and 0xffffffffL).toInt())
        // Example: 0x00000007_00000001 with a transform that adds 1 gives 0x00000007_00000002.
        return PackedLongList(((packed shr 32).toInt().toLong() shl 32) or (low.toLong() and 0xffffffffL))
    }
}
