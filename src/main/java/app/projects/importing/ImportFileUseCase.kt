package app.projects.importing

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File

/**
 * Copies the file records that follow the header of a .fcs file (UTF name, long size, bytes) into
 * projectThumbnails or projectFiles of the app storage, and returns the copied files.
 */
class ImportFileUseCase {

    operator fun invoke(context: Context, uri: Uri): List<File> {
        val copied = ArrayList<File>()
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val input = DataInputStream(BufferedInputStream(inputStream))
            input.skipBytes(input.readInt())
            val buffer = ByteArray(1024 * 1024)
            try {
                while (true) {
                    val fileName = input.readUTF()
                    var remaining = input.readLong()
                    val dir = File(context.filesDir, if (fileName.contains("thumbnail")) "projectThumbnails" else "projectFiles")
                    dir.mkdirs()
                    val target = File(dir, File(fileName).name)
                    target.outputStream().use { output ->
                        while (remaining > 0) {
                            val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                            if (read == -1) {
                                output.close()
                                target.delete()
                                throw EOFException(fileName)
                            }
                            output.write(buffer, 0, read)
                            remaining -= read
                        }
                    }
                    copied.add(target)
                }
            } catch (_: EOFException) {
            }
        }
        return copied
    }
}
