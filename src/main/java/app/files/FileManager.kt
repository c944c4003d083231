/*
 * Decrypts files with an AES key that initSecretKey fetches through the injected SecureFetcher and
 * stores in secretKey. Both decrypt methods check that field and give up while it is still null,
 * so initSecretKey must succeed first. decryptFile hands the work to FileDecryptionCoroutine on
 * the IO dispatcher, passing this manager, and returns the File it produces. decryptFileToStream
 * reads a 16-byte IV prefix from the file and streams AES/CTR plaintext into the given descriptor
 * stream.
 */
package app.files

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import app.common.Resource
import app.domain.perform.SecureFetcher
import java.io.File
import java.io.FileInputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileManager(private val repository: SecureFetcher) {

    /**
     * Set by decryptFileToStream to the buffer that it then fills with the file's 16-byte prefix,
     * so it holds the IV of the most recent stream decryption.
     */
    internal var iv: ByteArray? = null
    /**
     * Stays null until initSecretKey succeeds; a later failed fetch leaves the previous key in
     * place.
     */
    internal var secretKey: SecretKeySpec? = null

    /**
     * Returns null without decrypting when the file is missing or no key has been loaded.
     */
    suspend fun decryptFile(file: File, sharedPreferences: Context): File? {
        if (file.exists() && secretKey != null) {
            val task = withContext(
                Dispatchers.IO,
                { FileDecryptionCoroutine(sharedPreferences, file, this@FileManager).decryptFile() }
            )
            return task
        } else {
            Log.e("FileManager", "File does not exist or secret key is null")
            return null
        }
    }

    suspend fun decryptFileToStream(
        inputFile: File,
        outputStream: ParcelFileDescriptor.AutoCloseOutputStream
    ) {
        val secretKey = secretKey ?: run {
            Log.e("FileManager", "File does not exist or secret key is null")
            return
        }

        if (!inputFile.exists()) {
            Log.e("FileManager", "File does not exist or secret key is null")
            return
        }

        withContext(Dispatchers.IO) {
            try {
                // CTR with no padding keeps the output as long as the ciphertext, so a 1040-byte
                // file yields 1024 plaintext bytes after its 16-byte IV.
                val cipher = Cipher.getInstance("AES/CTR/NoPadding")
                FileInputStream(inputFile).use { fis ->
                    // The first 16 bytes of the file hold the IV
                    val iv = ByteArray(16)
                    this@FileManager.iv = iv

                    // A file shorter than 16 bytes ends here with nothing written.
                    if (fis.read(iv) != iv.size) return@withContext

                    cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

                    CipherInputStream(fis, cipher).use { cis ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int

                        while (cis.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not swallowed by the generic catch
                // below.
                throw e
            } catch (e: Exception) {
                // Failures other than cancellation are only logged, so the caller returns normally,
                // possibly after partial output.
                Log.e("FileManager", "Failed to decrypt file: ${e.message}")
            }
        }
    }

    suspend fun initSecretKey(): Resource<SecretKeySpec> {
        return when (val result = repository.fetchSecure()) {
            is Resource.Success -> {
                val secureKey = result.data?.secureKey
                if (secureKey != null) {
                    // Base64.decode throws IllegalArgumentException on malformed text, and that
                    // propagates out of this method; AES takes only 16, 24 or 32 key bytes, which
                    // is checked later at Cipher.init.
                    val key = Base64.decode(secureKey, Base64.DEFAULT)
                    secretKey = SecretKeySpec(key, "AES")
                    Resource.Success(secretKey!!, null)
                } else {
                    Resource.Error("Secure key not found")
                }
            }

            is Resource.Error -> Resource.Error("Failed to initialize secret key: ${result.message}")
            else -> Resource.Error("Unexpected resource type")
        }
    }
}
