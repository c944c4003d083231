/*
 * Unpacks an archive from a content URI into app storage. It skips a length-prefixed header block,
 * then reads entries, each made of a UTF name, a long size and that many raw bytes, until the
 * stream ends. Each entry is written under filesDir in either projectThumbnails or projectFiles.
 * Two shared counters track progress and are handed to the two step callbacks on the main
 * dispatcher.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.util.Log
import app.projects.importing.FilesImportFirstStep
import app.projects.importing.FilesImportSecondStep
import kotlin.jvm.internal.Ref
import kotlin.math.min
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileImportCoroutine(val context: Context, val uri: Uri, val importFilesI: FilesImportFirstStep, val importFilesII: FilesImportSecondStep) {

    suspend fun importFilesToAppStorage() {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val dataInputStream = DataInputStream(BufferedInputStream(inputStream))

            // The header is an int byte count followed by that many bytes, which are skipped
            // without being read.
            val structureSize = dataInputStream.readInt()
            dataInputStream.skipBytes(structureSize)

            var partsCurrentProcess = Ref.IntRef()
            val parts = Ref.IntRef()
            val chunkSize = 1024 * 1024
            var totalSize: Long = 0

            try {
                while (true) {
                    // An EOFException here, once no bytes remain, is the normal end of the loop.
                    val fileName = dataInputStream.readUTF()
                    val fileSize = dataInputStream.readLong()

                    totalSize += fileSize

                    // Any name containing "thumbnail" anywhere, such as "p1_thumbnail.png", is
                    // written to projectThumbnails.
                    val dir = if(fileName.contains("thumbnail")) {
                        "projectThumbnails"
                    } else {
                        "projectFiles"
                    }

                    val targetDir = File(context.filesDir, dir)

                    if(!(targetDir.exists())) {
                        targetDir.mkdirs()
                    }

                    val fileDestination = File(targetDir, fileName)

                    // Reject entries whose name would place the file outside the target directory
                    if (!fileDestination.canonicalPath.startsWith(targetDir.canonicalPath + File.separator)) {
                        throw SecurityException("Invalid file name in archive: $fileName")
                    }

                    val outputStream = FileOutputStream(fileDestination)

                    outputStream.use {
                        var bytesRemaining = fileSize
                        val buffer = ByteArray(chunkSize)

                        // Adds this entry's chunk count, rounded up: a 2.5 MiB entry adds 3, and
                        // an empty entry adds 0.
                        partsCurrentProcess.element += ((fileSize / chunkSize) + if(fileSize % chunkSize > 0) 1 else 0).toInt()

                        withContext(Dispatchers.Main) {
                            ImportProgressReporter(importFilesI, partsCurrentProcess).report()
                        }

                        while (bytesRemaining > 0) {
                            // Reads at most one chunk and never past the entry's end, so the next
                            // entry's name and size stay in the stream.
                            val bytesRead = dataInputStream.read(buffer, 0, min(buffer.size.toLong(), bytesRemaining).toInt())
                            // If the stream ends early, the entry is incomplete and the import stops
                            // with an error.
                            if (bytesRead == -1) throw IOException("Archive ended inside entry: $fileName")

                            outputStream.write(buffer, 0, bytesRead)
                            bytesRemaining -= bytesRead

                            // Counts one step per read call, and a call may return less than a
                            // full chunk.
                            parts.element++

                            withContext(Dispatchers.Main) { ImportStatusReporter(importFilesII, parts).report() }
                        }
                    }
                }
            } catch (e: EOFException) {
                // End of the archive: no more entries to read
            } catch (e: Exception) {
                // Any other failure, including a rejected name or a truncated entry, ends the
                // import, and entries already written stay on disk.
                Log.d("FCSCreate", "Error during file import: ${e.message}")
            }
        }
    }

}
