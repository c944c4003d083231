/*
 * Decrypts a file as it is read, with the bytes passing from the file through a buffer and then
 * through the cipher. It supports jumping to a byte position when the cipher uses a counter equal
 * to the IV plus the block index. Because seekTo treats its argument as counted from the start of
 * the file, the file should still be at offset zero when it is called.
 */
package app.files4

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class EncryptedFileInputStream(val upstream: FileInputStream, val cipher: Cipher, val secretKeySpec: SecretKey, val iv: IvParameterSpec?)
  : CipherInputStream(BufferedInputStream(upstream), cipher) {

  // Skips the underlying file, then re-initialises the cipher with the counter of the target block
  // and consumes the bytes that precede the position within that block
  fun seekTo(seek: Long) {
    upstream.skip(seek)
    try {
      // With a 16-byte block, seeking to 37 gives offset 5 and block 2.
      val offset = (seek % cipher.blockSize).toInt()
      val block = (seek - offset) / cipher.blockSize

      // The counter is the IV read as an unsigned number plus the block index. The iv argument
      // must not be null here.
      val ivBytes = BigInteger(1, iv!!.iv).add(BigInteger.valueOf(block)).toByteArray()

      val newIv: IvParameterSpec
      // toByteArray drops leading zero bytes, so a short result is left-padded with zeros back to
      // the block size.
      if (ivBytes.size < cipher.blockSize) {
        val buf = ByteArray(cipher.blockSize)
        System.arraycopy(ivBytes, 0, buf, cipher.blockSize - ivBytes.size, ivBytes.size)
        newIv = IvParameterSpec(buf)
      } else {
        // toByteArray can also add a sign byte, giving a 17-byte result for a 16-byte block, so
        // only the last blockSize bytes are kept.
        newIv = IvParameterSpec(ivBytes, ivBytes.size - cipher.blockSize, cipher.blockSize)
      }

      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, newIv)
      val buffer = ByteArray(offset)
      // Running offset dummy bytes through the cipher advances it to the seek position within the
      // block. The output is discarded.
      cipher.update(buffer, 0, offset, buffer)
    } catch (ex: Exception) {
      ex.printStackTrace()
      throw IOException(ex)
    }
  }

  override fun available(): Int {
    // This counts buffered encrypted bytes, not decrypted ones.
    return (`in` as BufferedInputStream).available()
  }
}
