/*
 * Read packet over a fixed chunk chain from PacketBuilder: init marks that no more chunks are
 * available and nextBuffer returns null, so reading stops at the given chain. EMPTY is a shared
 * zero-length instance.
 */
package app.io.packet

import app.codec.ChunkBuffer
import app.pool.ObjectPool
import java.nio.ByteBuffer

class ReadPacket(
    head: ChunkBuffer,
    remaining: Long,
    pool: ObjectPool<ChunkBuffer>
) : ReadPacketBase(head, remaining, pool) {
    init {
        if (!noMoreChunksAvailable) {
            noMoreChunksAvailable = true
        }
    }
    override fun nextBuffer(): ChunkBuffer? {
        return null
    }
    override fun readInto(destination: ByteBuffer) {
    }
    override fun toString(): String = "ByteReadPacket($remaining bytes remaining)"
    companion object {
        /**
         * Empty byte read packet
         */
        @JvmField
        val EMPTY = ReadPacket(ChunkBuffer.Empty, 0L, ChunkBuffer.EmptyPool)
    }
}
