package app.compose

import unit.PackedLongList

class PackedHighMapperAlt(val transform: (Int) -> Int) : (PackedLongList) -> PackedLongList {
    override fun invoke(it: PackedLongList): PackedLongList {
        val packed = it.value
        // Replaces the high 32 bits and keeps the low 32 bits.
        val high = transform((packed shr 32).toInt())
        // Shifting left by 32 drops the sign extension, so a negative high value needs no mask.
        return PackedLongList((high.toLong() shl 32) or (packed and 0xffffffffL))
    }
}
