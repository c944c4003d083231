/*
 * Maps every packed value, whatever its halves, to PackedLongList(0L).
 */
package app.compose

import unit.PackedLongList

object ZeroPackedLong : (PackedLongList) -> PackedLongList {
    override fun invoke(it: PackedLongList): PackedLongList {
        return PackedLongList(0L)
    }
}
