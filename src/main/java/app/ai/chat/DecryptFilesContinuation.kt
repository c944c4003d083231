package app.ai.chat

import android.content.Context
import app.files.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

/**
 * Decrypts each of the given files and emits the list of files that were decrypted.
 * A null list emits an empty list.
 */
suspend fun FlowCollector<List<File>>.decryptFilesContinuation(
    encryptedFiles: List<File>?,
    decrypter: FileManager,
    context: Context
) {
    val decryptedFiles = ArrayList<File>()
    
    // A null input skips the loop, and a file whose decryption returns null is left out. The
    // single emitted list can therefore be empty or shorter than the input.
    encryptedFiles?.forEach { encryptedFile ->
        val decryptedFile = decrypter.decryptFile(encryptedFile, context)
        if (decryptedFile != null) {
            decryptedFiles.add(decryptedFile)
        }
    }
    
    this.emit(decryptedFiles)
}

/**
 * The decrypted copies of a chat message's attached files, emitted once as one list.
 */
fun decryptFiles(files: List<File>?, fileManager: FileManager, context: Context): Flow<List<File>> =
    flow { decryptFilesContinuation(files, fileManager, context) }.flowOn(Dispatchers.IO)
