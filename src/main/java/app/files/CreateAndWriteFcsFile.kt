/*
 * Packs a header and a set of referenced files into one output file while reporting progress. A
 * first pass over the entries sizes the job in megabyte chunks and reports that total. A second
 * pass writes the same entries in the same order and reports a running count as it copies.
 */
package app.files

import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val ONE_MEGABYTE = 1048576

/**
 * Writes the header followed by every referenced file (name, length, content) into [filePath].
 * Progress is reported in 1 MiB chunks: [onProgress] receives the expected chunk total,
 * [onStep] the number of chunks written so far.
 * Returns [filePath] on success or an error message on I/O failure.
 */
internal suspend fun createAndWriteFCSFile(
    fcsFile: FCSFile,
    filePath: String,
    onProgress: suspend (Int) -> Unit,
    headerBytes: ByteArray,
    onStep: suspend (Int) -> Unit
): String {
    // Rounds up, so a 2,500,000-byte file gives 2 full megabytes plus a remainder, or 3 chunks,
    // and an empty file gives 0.
    fun chunkCount(file: File): Int {
        val bytes = file.length()
        return (bytes / ONE_MEGABYTE + if (bytes % ONE_MEGABYTE > 0) 1 else 0).toInt()
    }

    var totalSize = 0
    // Cleaned entries are skipped here and in the write pass, so both passes cover the same files.
    fcsFile.files?.forEach { file ->
        if (!file.cleaned) {
            totalSize += chunkCount(File(file.filesURI))
            file.thumbnailURI?.let { totalSize += chunkCount(File(it)) }
        }
    }
    fcsFile.todos?.forEach { task ->
        task.videoTodo?.let { video ->
            video.videoFilesURI?.let { totalSize += chunkCount(File(it)) }
            video.videoThumbnailURI?.let { totalSize += chunkCount(File(it)) }
        }
        task.imageTodo?.let { image ->
            image.imageFilesURI?.let { totalSize += chunkCount(File(it)) }
            image.imageThumbnailURI?.let { totalSize += chunkCount(File(it)) }
        }
    }
    withContext(Dispatchers.IO) { onProgress(totalSize) }

    // The counter and buffer are shared by every writeFile call, so the count runs across all
    // entries.
    var process = 0
    val buffer = ByteArray(ONE_MEGABYTE)

    // Each entry is written as a UTF name, an eight-byte length and then the raw bytes. onStep
    // fires once per read, and a read may return less than a megabyte.
    suspend fun writeFile(output: RandomAccessFile, sourceFile: File) {
        output.writeUTF(sourceFile.name)
        output.writeLong(sourceFile.length())
        FileInputStream(sourceFile).use { input ->
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
                process++
                withContext(Dispatchers.IO) { onStep(process) }
            }
        }
    }

    return try {
        RandomAccessFile(filePath, "rw").use { output ->
            output.setLength(0)
            // The length prefix lets a reader find where the header ends.
            output.writeInt(headerBytes.size)
            output.write(headerBytes)
            fcsFile.files?.forEach { file ->
                if (!file.cleaned) {
                    writeFile(output, File(file.filesURI))
                    file.thumbnailURI?.let { writeFile(output, File(it)) }
                }
            }
            fcsFile.todos?.forEach { task ->
                task.videoTodo?.let { video ->
                    video.videoFilesURI?.let { writeFile(output, File(it)) }
                    video.videoThumbnailURI?.let { writeFile(output, File(it)) }
                }
                task.imageTodo?.let { image ->
                    image.imageFilesURI?.let { writeFile(output, File(it)) }
                    image.imageThumbnailURI?.let { writeFile(output, File(it)) }
                }
            }
        }
        // Callers must tell this path apart from the "Error: " string returned on failure.
        filePath
    } catch (e: IOException) {
        "Error: " + e.message
    }
}
