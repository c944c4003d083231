package app.attachments

import android.content.Context
import app.files.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

/**
 * Decrypts the files attached to a chat message and emits the decrypted copies once, in the given
 * order. A file that cannot be decrypted is left out.
 */
fun readAttachments(files: List<File>?, fileManager: FileManager, context: Context): Flow<List<File>> = flow {
    emit(files.orEmpty().mapNotNull { fileManager.decryptFile(it, context) })
}.flowOn(Dispatchers.IO)
