/*
 * Copies a byte channel into the writer's channel through a pooled buffer and reports the running
 * byte total to a listener after each chunk. An empty body gets one extra report. The source's
 * close cause is passed on to the output channel, and the buffer returns to the pool on every exit
 * path.
 */
package bytechannel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ByteArrayPool

internal suspend fun WriterScope.observable(
    contentLength: Long?,
    content: ByteReadChannel,
    listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit
) {
    val buffer = ByteArrayPool.borrow()
    // An unknown length reaches the listener as -1.
    val count = contentLength ?: -1
    var bytesSentTotal = 0L

    try {
        while (!content.isClosedForRead) {
            val rc = content.readAvailable(buffer, 0, buffer.size)
            if (rc < 0) break

            channel.writeFully(buffer, 0, rc)
            bytesSentTotal += rc

            listener(bytesSentTotal, count)
        }

        // Propagate close cause after reading everything
        val closedCause = content.closedCause
        channel.close(closedCause)

        // Ensure that 0 bytes is not lost
        if (closedCause == null && bytesSentTotal == 0L) {
            // Notify listener with current progress for zero-byte bodies
            listener(bytesSentTotal, count)
        }
    } finally {
        ByteArrayPool.recycle(buffer)
    }
}
