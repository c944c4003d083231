/*
 * Decrypts a file whose first 16 bytes are the IV and whose remainder is AES-CTR ciphertext, using
 * the secret key held by the FileManager. The plaintext goes into the app cache directory. Returns
 * that file, or null when the IV is short or any exception is caught and logged.
 */
package app.files

import android.content.Context
import app.compose.animation.StringFormatter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec

class FileDecryptionCoroutine(private val context: Context, private val inputFile: File, private val fm: FileManager) {

    suspend fun decryptFile(): File? {
        return try {
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            // A name like "report.pdf.fcrpt" becomes "report.pdf"; a name without the suffix is
            // kept unchanged.
            val outputFile = File(context.cacheDir, inputFile.name.removeSuffix(".fcrpt"))

            FileInputStream(inputFile).use { fis ->
                // Read IV from the start of the encrypted file
                val iv = ByteArray(16)

                // fm.iv points to this same array, so it holds the bytes filled in on the next
                // line.
                fm.iv = iv

                // A file shorter than 16 bytes yields null before any output is written.
                if (fis.read(iv) != iv.size) return null // Invalid file format

                cipher.init(
                    Cipher.DECRYPT_MODE,
                    fm.secretKey,
                    IvParameterSpec(iv)
                )

                CipherInputStream(fis, cipher).use { cis ->
                    FileOutputStream(outputFile).use { fos ->
                        cis.copyTo(fos)
                    }
                }
            }
            outputFile
        } catch (e: Exception) {
            StringFormatter.logError("Failed to decrypt file: ", e.message, "FileManager")
            null
        }
    }
}
