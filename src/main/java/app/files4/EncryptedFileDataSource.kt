/*
 * Serves a media3 player the plaintext of a local file stored as a 16-byte IV followed by AES/CTR
 * ciphertext. open takes the path from the DataSpec URI, reads the IV, wraps the file in
 * EncryptedFileInputStream, seeks to the DataSpec position plus the constructor's position and
 * sets how many bytes may still be read. read then draws from that stream within that count, and
 * close releases both streams and clears state so open can run again.
 */
package app.files4

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlin.math.min

class EncryptedFileDataSource(
    private val secretKey: SecretKey?,
    private val position: Long,
    private val length: Long
) : DataSource {

    private val cipher: Cipher = Cipher.getInstance("AES/CTR/NoPadding")
    private var fileStream: FileInputStream? = null
    private var cipherStream: EncryptedFileInputStream? = null
    private var dataSpec: DataSpec? = null
    private var bytesRemaining: Long = 0
    private var opened = false

    override fun addTransferListener(transferListener: TransferListener) {}

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        // A second open without close returns the earlier count and neither reopens nor seeks, so
        // the new DataSpec's position is not applied.
        if (opened) return bytesRemaining

        try {
            openCipherStream()

            // **Seek to Requested Position**
            cipherStream?.seekTo((dataSpec.position + position))
        } catch (e: IOException) {
            throw IOException(e)
        }

        // **Adjust Remaining Bytes for Range Requests**
        val remainingLength = length - position
        // -1 in length means no limit. E.g. length 1000, position 200: 500 gives 500, -1 gives 800.
        bytesRemaining = if (dataSpec.length != -1L) min(dataSpec.length, remainingLength) else remainingLength
        opened = true
        return bytesRemaining
    }

    @Throws(IOException::class)
    override fun close() {
        cipherStream?.close()
        fileStream?.close()
        cipherStream = null
        fileStream = null
        dataSpec = null
        opened = false
    }

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    override fun getUri(): Uri? = dataSpec?.uri

    @Throws(IOException::class)
    private fun openCipherStream() {
        // A URI without a path throws RuntimeException, which the IOException catch in open does
        // not wrap.
        val path = dataSpec?.uri?.path ?: throw RuntimeException("Path cann't be empty!")
        fileStream = FileInputStream(path)
        // The first 16 bytes of the file hold the IV
        val iv = ByteArray(16).also { fileStream?.read(it) }
        val ivParameterSpec = IvParameterSpec(iv)
        cipherStream = EncryptedFileInputStream(fileStream!!, cipher, secretKey!!, ivParameterSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (bytesRemaining == 0L) return -1
        val inputStream = cipherStream ?: return -1
        // Example: a buffer of 8192 with offset 8000 and readLength 4096 leaves room for 192
        // bytes.
        val requested = min(buffer.size-offset, readLength)
        // A negative bytesRemaining is treated as unbounded; otherwise 192 requested with 100
        // remaining reads only 100.
        val toRead = if (bytesRemaining < 0) requested else min(requested.toLong(), bytesRemaining).toInt()
        val available = inputStream.read(buffer,offset, toRead)
        // The stream's -1 at end of data passes through unchanged and leaves the count as it was.
        if (available > 0 && bytesRemaining > 0) bytesRemaining -= available
        return available
    }
}
