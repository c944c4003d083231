/*
 * Deletes stored files from disk and then removes their records from the repository. deleteFiles
 * handles one Files record. deleteFilesOf finds every record for a uri, deletes each one's files,
 * and then removes the records by that uri. Disk deletes always run first, through deleteFile, for
 * the main file and any thumbnail. Repository failures come back as Resource.Error.
 */
package app.files2

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.files.Files
import files.repository.FileRepository
import java.io.File

class DeleteFilesUseCase(
    private val repository: FileRepository
){

    /**
     * Treats the uri as a plain file path. Exceptions here are printed and swallowed, so a failed
     * disk delete still lets the caller go on and report Success.
     */
    fun deleteFile(uri: String){
        try {
            val file = File(uri)
            if (file.exists()) file.delete()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    suspend fun deleteFiles(files: Files): Resource<Boolean>{
        return try {
            val filesURI = files.filesURI
            val thumbnailURI = files.thumbnailURI
            deleteFile(filesURI)
            if (thumbnailURI != null) {
                deleteFile(thumbnailURI)
            }
            repository.deleteFile(files)
            Resource.Success(message = "Succed", data = null)
        }catch (e: Exception){
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
    suspend fun deleteFilesOf(uri: String): Resource<Boolean>{
        return try {
            val files = repository.findFile(uri)
            files.forEach {
                val filesURI = it.filesURI
                val thumbnailURI = it.thumbnailURI
                deleteFile(filesURI)
                if (thumbnailURI != null) {
                    deleteFile(thumbnailURI)
                }
            }

            repository.deleteFile(uri)
            Resource.Success(message = "Succed", data = null)
        }catch (e: Exception){
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
