/*
 * Declares how Files records are stored and watched: Flows that emit the whole list or the entries
 * for one path, plus suspending save, lookup, delete and update calls that each take a
 * Continuation and return an Object.
 */
package app.database;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

public interface FilesRepository {

    Object saveFiles(Files files, Continuation continuation);

    Flow<List<Files>> observeFiles();

    Flow<List<Files>> observeFile(String path);

    Object findByPath(String path, Continuation continuation);

    Object deleteFiles(Files files, Continuation continuation);

    Object deleteByPath(String path, Continuation continuation);

    Object updateFiles(Files files, Continuation continuation);


}
