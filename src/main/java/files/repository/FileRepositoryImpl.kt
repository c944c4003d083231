package files.repository

import app.database.FilesRepository
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.flow.Flow

/**
 * FileRepository on the files DAO: project lists and the whole table as flows, rows found and
 * deleted by their stored path.
 */
class FileRepositoryImpl(private val dao: FilesRepository) : FileRepository {

    override fun observeFilesByName(by: String): Flow<List<Files>> = dao.observeFile(by)

    override fun observeAllFiles(): Flow<List<Files>> = dao.observeFiles()

    override suspend fun deleteFile(fileName: String) {
        dao.deleteByPath(fileName)
    }

    /** The insert of InsertFilesUseCase (FileCleanupUseCase.cleanFiles): a new row, or the row of the file's id replaced. */
    override suspend fun updateFile(notes: Files) {
        dao.saveFiles(notes)
    }

    override suspend fun deleteFile(file: Files) {
        dao.deleteFiles(file)
    }

    override suspend fun findFile(startDate: String): List<Files> =
        listOfNotNull(dao.findByPath(startDate) as Files?)

    override suspend fun saveFile(file: Files) {
        dao.saveFiles(file)
    }
}
