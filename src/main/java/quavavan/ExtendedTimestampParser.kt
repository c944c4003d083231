/*
 * Reads the ZIP extended-timestamp extra field (id 0x5455) for one entry and writes any times
 * found into three shared ObjectRef holders. A caller invokes it once per extra field with the
 * field id and size; other ids are ignored and nothing is read for them. Each time is a 4-byte
 * little-endian count of seconds, stored as milliseconds.
 */
package quavavan

import java.io.IOException
import kotlin.jvm.internal.Ref.ObjectRef as E_2
import okio.BufferedSource

class ExtendedTimestampParser(private val modifiedAt: E_2<Long?>, private val accessedAt: E_2<Long?>, private val createdAt: E_2<Long?>, private val dataIn: BufferedSource) :
    (Int, Long) -> Unit {
    override fun invoke(type: Int, size: Long) {
        if (type == (0x5455)) {
            // A field must at least hold the flags byte.
            if ((size < 1)) throw IOException(badZipError)
            val flags = dataIn.readByte().toInt()
            // Bit 0 marks modification time, bit 1 access time and bit 2 creation time.
            val hasModTime = (flags and EXTT_FLAG_LM) == EXTT_FLAG_LM
            val hasAcModTime = (flags and EXTT_FLAG_LA) == EXTT_FLAG_LA
            val hasCrTime = (flags and (EXTT_FLAG_LC)) == (EXTT_FLAG_LC)

            // Minimum size is the flags byte plus 4 bytes per flagged time; flags 0x03 needs 9, so
            // a size of 5 throws.
            var realSize = 1L
            if (hasModTime) {
                realSize += 4L
            }
            if (hasAcModTime) {
                realSize += 4L
            }
            if (hasCrTime) {
                realSize += 4L
            }
            if (size < realSize) {
                throw IOException(badZipError)
            }
            if (hasModTime) {
                modifiedAt.element = dataIn.readIntLe() * 1000L
            }
            if (hasAcModTime) {
                accessedAt.element = dataIn.readIntLe() * 1000L
            }
            if (hasCrTime) {
                createdAt.element = dataIn.readIntLe() * 1000L
            }
        }
    }

    companion object{
        private const val EXTT_FLAG_LM = 0x01
        private const val  EXTT_FLAG_LA = 0x02
        private const val EXTT_FLAG_LC = 0x04
        private const val badZipError = "bad zip: extended timestamp extra too short"
    }

}
