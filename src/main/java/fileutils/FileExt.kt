package fileutils

/** The file helpers under the names the file cards call them by ([app.files4] does the work). */
object FileExt {
    fun getExtension(fileName: String): String = app.files4.getFileExtension(fileName)
    fun formatSize(size: Long): String = app.files4.formatFileSize(size)
}
