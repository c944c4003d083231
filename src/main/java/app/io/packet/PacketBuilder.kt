/*
 * Builds a byte packet by writing characters as UTF-8 into a linked chain of chunks borrowed from
 * ChunkBuffer.Pool. The tail chunk's memory and bounds are cached in buffer, writePos, limit and
 * startOffset, so a write with room skips the chunk object; the cached position is committed back
 * to the chunk only when a chunk is requested or the chain is detached. committedBytes counts
 * bytes in earlier chunks, and size adds the tail's live count. build hands the chain to a
 * ReadPacket and resets the builder; close returns the chunks to the pool instead.
 */
package app.io.packet

import app.codec.ChunkBuffer
import app.codec.CodePointErrors
import app.memory.EmptyBuffer
import app.pool.ObjectPool
import app.dalvoto.CharsetHolder
import app.text.ResultValues
import java.io.Closeable
import java.nio.ByteBuffer

class PacketBuilder :  Appendable, Closeable {

    private val pool: ObjectPool<ChunkBuffer> = ChunkBuffer.Pool

    private var head: ChunkBuffer? = null
    private var tail: ChunkBuffer? = null

    private var writePos: Int = 0
    private var limit: Int = 0
    private var startOffset: Int = 0

    private var committedBytes: Int = 0

    /**
     * Starting at EmptyBuffer with limit 0 makes the first write fail the room check and borrow a
     * chunk.
     */
    private var buffer: ByteBuffer = EmptyBuffer.EMPTY

    private fun writeCharUtf8(c: Char): PacketBuilder {
        var wh = writePos
        // Three bytes is the most one Char takes, so this check guarantees room without consulting
        // the chunk.
        if (limit - wh >= 3) {
            val byteCount = putUtf8Char(buffer, wh, c)
            writePos = wh + byteCount
            return this
        }

        // This path writes through the chunk's own position, so syncPosition must copy it back
        // into writePos afterwards, even if encoding throws.
        val bc = requestChunk(3)
        try {
            val rc = putUtf8Char(bc.memory, bc.writePosition, c)
            bc.commitWrite(rc)
            if (rc < 0) throw IllegalStateException("The returned value shouldn't be negative")
        } finally {
            syncPosition()
        }

        return this
    }

    // Encodes c as UTF-8 at offset and returns the number of bytes written
    private fun putUtf8Char(memory: ByteBuffer, offset: Int, c: Char): Int {
        val v = c.code
        return when {
            v in 0 until 0x80 -> {
                memory.put(offset, v.toByte())
                1
            }
            // Example: 'é' (0xE9) gives 0xE9 shr 6 = 3, or 0xC0 = 0xC3, then 0xE9 and 0x3F = 0x29,
            // or 0x80 = 0xA9.
            v in 0x80 until 0x800 -> {
                memory.put(offset, (v shr 6 and 0x1f or 0xc0).toByte())
                memory.put(offset + 1, (v and 0x3f or 0x80).toByte())
                2
            }
            v in 0x800 until 0x10000 -> {
                memory.put(offset, (v shr 12 and 0xf or 0xe0).toByte())
                memory.put(offset + 1, (v shr 6 and 0x3f or 0x80).toByte())
                memory.put(offset + 2, (v and 0x3f or 0x80).toByte())
                3
            }
            v !in 0x10000 until 0x110000 -> CodePointErrors.malformedCodePoint(v)
            else -> {
                memory.put(offset, (v shr 18 and 7 or 0xf0).toByte())
                memory.put(offset + 1, (v shr 12 and 0x3f or 0x80).toByte())
                memory.put(offset + 2, (v shr 6 and 0x3f or 0x80).toByte())
                memory.put(offset + 3, (v and 0x3f or 0x80).toByte())
                4
            }
        }
    }

    override fun append(c: Char): java.lang.Appendable {
        return writeCharUtf8(c)
    }

    fun appendChar(c: Char): PacketBuilder {
        return writeCharUtf8(c)
    }

    override fun append(csq: CharSequence?): java.lang.Appendable {
        return writeText(csq)
    }

    fun appendCharSequence(csq: CharSequence?): PacketBuilder {
        return writeText(csq)
    }

    override fun append(csq: CharSequence?, start: Int, end: Int): java.lang.Appendable {
        return writeTextRangeOrNull(csq, start, end)
    }

    fun appendTextRange(csq: CharSequence?, start: Int, end: Int): PacketBuilder {
        return writeTextRangeOrNull(csq, start, end)
    }

    fun writeText(csq: CharSequence?): PacketBuilder {
        // A null sequence is written as the four characters "null", as Appendable specifies.
        if (csq == null) return appendTextRange("null", 0, 4)

        return appendTextRange(csq, 0, csq.length)
    }

    private fun writeTextRangeOrNull(csq: CharSequence?, start: Int, end: Int): PacketBuilder {
        return if (csq == null) appendTextRange("null", start, end) else {
            ResultValues.encodeRange(this, csq, start, end, CharsetHolder.utf8)
            this
        }
    }


    private fun requestChunk(min: Int): ChunkBuffer {
        val current = tail

        // When the tail still has room, its position is brought up to date and it is reused.
        if (limit - writePos >= min && current != null) {
            current.commitWrittenUntilIndex(writePos)
            return current
        }

        val next = pool.borrow()
        next.reset()

        // a freshly borrowed chunk must not have a successor
        if (next.next() != null) throw IllegalStateException("It should be a single buffer chunk.")

        if (current == null) {
            head = next
            committedBytes = 0
        } else {
            current.appendNext(next)
            // commit the bytes written into the old tail
            current.commitWrittenUntilIndex(writePos)
            // Example: an old tail with startOffset 0 and writePos 10 adds 10 here, so after 3
            // more bytes in a new chunk starting at 0, size is 13.
            committedBytes += writePos - startOffset
        }

        tail = next
        committedBytes += 0

        // The cache now points at the new chunk's memory and bounds.
        buffer = next.memory
        writePos = next.writePosition
        startOffset = next.readPosition
        limit = next.limit

        return next
    }

    private fun syncPosition() {
        tail?.let { writePos = it.writePosition }
    }

    /**
     * Commits the tail's position, then clears every field so the builder is empty and reusable;
     * the caller owns the returned chain.
     */
    fun detachHead(): ChunkBuffer? {
        val old = head ?: return null
        val current = tail
        if (current != null) {
            current.commitWrittenUntilIndex(writePos)
        }

        head = null
        tail = null
        writePos = 0
        limit = 0
        startOffset = 0
        committedBytes = 0

        buffer = EmptyBuffer.EMPTY

        return old
    }


    val size: Int
        get() = committedBytes + writePos - startOffset

    fun build(): ReadPacket {
        // size is read first because detachHead zeroes the counters it is computed from.
        val size = size
        val head = detachHead()
        return if (head != null) {
            ReadPacket(
                head = head,
                remaining = size.toLong(),
                pool = pool
            )
        } else {
            // With nothing written no chunk was ever borrowed, so the shared EMPTY packet is
            // returned.
            ReadPacket.EMPTY
        }
    }

    override fun close() {
        val buffersPool = pool
        val first = detachHead() ?: return
        var next: ChunkBuffer? = first
        try {
            // walk the chain; nothing is flushed anywhere
            do {
                next = next!!.next()
            } while (next != null)
        } finally {
            var c: ChunkBuffer? = first
            var p: ChunkBuffer?
            while (c != null) {
                // The link is cut before release, so each chunk goes back to the pool unlinked
                // from the rest.
                p = c.cutNext()
                c.release(buffersPool)
                c = p
            }
        }
    }

    override fun toString(): String = "BytePacketBuilder($size bytes written)"
}
