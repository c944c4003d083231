/*
 * Inserts a file record through the repository, returning Success with a fixed message, or Error
 * with the exception's localized message.
 */
package app.notes.usecase

import app.blocker.data2.BlockerRepository
import app.common.Resource
import app.data.files.FileRecord

class CreateNoteUseCase(val repository: BlockerRepository)
{
    suspend fun createNote(fileRecord: FileRecord): Resource<Any?> {
        return try {
            repository.insertItem(fileRecord)
            Resource.Success("Succed")
        } catch (e: Exception){
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
