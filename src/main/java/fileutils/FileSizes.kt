package fileutils

import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File

/** Size in bytes of the stored file; 0 when it is missing. */
fun Files.getFileSize(): Long = getFileSize(filesURI)

fun getFileSize(path: String): Long = File(path).length()
