/*
 * Copies a content URI into outputFile, writing a fresh random 16-byte IV first and then the data
 * encrypted with AES/CTR under secretKey. The bytes pass through ProgressTrackingOutputStream,
 * which adds each write's length to the shared copiedBytes counter and launches a main-thread
 * coroutine that reports progress from it. Any failure deletes both encryptedFile and outputFile
 * before rethrowing.
 */
package app.files4

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileCopyCoroutine(
    private val context: Context,
    private val sourceUri: Uri,
    private val encryptedFile: File,
    private val outputFile: File,
    private val secretKey: SecretKey?,
    private val bufferSize: Int,
    private val copiedBytes: Ref.LongRef,
    private val scope: CoroutineScope,
    private val totalTasks: Int,
    private val progressCallback: suspend (Int) -> Unit
) {
    operator fun invoke(): File {
        try {
            // If the resolver returns null, outputFile is returned without being created or
            // written.
            val inputStream: InputStream = context.contentResolver.openInputStream(sourceUri) ?: return outputFile
            inputStream.use { input ->
                FileOutputStream(outputFile).use { fileOutputStream ->
                    secretKey?.let {
                        val cipher: Cipher = Cipher.getInstance("AES/CTR/NoPadding")
                        // A new random IV per file keeps the CTR keystream from repeating across
                        // files under the same key; it is stored in the clear because readers need
                        // it to decrypt.
                        val iv = ByteArray(16).also { bytes -> SecureRandom().nextBytes(bytes) }
                        val ivParameterSpec = IvParameterSpec(iv)
                        cipher.init(Cipher.ENCRYPT_MODE, it, ivParameterSpec)
                        fileOutputStream.write(iv)
                        // Closing the CipherOutputStream flushes the cipher's final bytes and also
                        // closes fileOutputStream.
                        CipherOutputStream(fileOutputStream, cipher).use { cipherOutputStream ->
                            input.copyTo(ProgressTrackingOutputStream(cipherOutputStream, copiedBytes,scope,totalTasks, progressCallback, bufferSize), bufferSize)
                        }
                    } ?: throw IllegalStateException("Secret key is required to write the output file")
                }
            }

            return outputFile  // Return the encrypted file after copying is successful
        } catch (e: Exception) {
            encryptedFile.delete()  // Delete the file if failed
            outputFile.delete()
            throw e
        }
    }

    private class ProgressTrackingOutputStream(
        private val stream: CipherOutputStream,
        private val copiedBytes: Ref.LongRef,
        private val scope: CoroutineScope,
        private val totalTasks: Int,
        private val progressCallback: suspend (Int) -> Unit,
        private val bufferSize: Int,
    ) : OutputStream(){

        override fun write(b: Int) {
            stream.write(b)
            copiedBytes.element++
            scope.launch(Dispatchers.Main) {
                LogAndUpdateProgressCoroutine(copiedBytes, totalTasks, progressCallback,  bufferSize).invoke()
            }
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            stream.write(b, off, len)
            copiedBytes.element += len
            scope.launch(Dispatchers.Main) {
                LogAndUpdateProgressCoroutine(copiedBytes, totalTasks,progressCallback, bufferSize).invoke()
            }
        }
    }
}
