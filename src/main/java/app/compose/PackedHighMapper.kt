package app.compose

import unit.PackedLongList

class PackedHighMapper(val transform: (Int) -> Int) : (PackedLongList) -> PackedLongList {
    override fun invoke(it: PackedLongList): PackedLongList {
        val packed = it.value
        // Replaces the high 32 bits and keeps the low 32 bits.
        val high = transform((packed shr 32).toInt())
        // Example: 0x00000002_00000005 with a transform that adds 1 gives 0x00000003_00000005.
        return PackedLongList((high.toLong() shl 32) or (packed and 0xffffffffL))
    }
}
