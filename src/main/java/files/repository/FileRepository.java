/*
 * Repository contract for Files records. It offers flows for all files or files matching a name,
 * plus suspend-style calls to find, save, update and delete them. Each suspend-style method takes
 * a Continuation last and returns Object.
 */
package files.repository;


import com.veldelix.focs.feature_focs.domain.model.files.Files;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FileRepository {
    /**
     * Flow that emits a list of Files each time, filtered by the given string.
     */
    Flow<List<Files>> observeFilesByName(String by);


    Flow<List<Files>> observeAllFiles();


    /**
     * One of two deleteFile overloads: this one selects the file by name, the other by a Files
     * object.
     */
    Object deleteFile(String fileName,
            Continuation<? super kotlin.Unit> continuation);

    Object updateFile(Files notes,
            Continuation<? super kotlin.Unit> continuation);

    Object deleteFile(Files file,
            Continuation<? super kotlin.Unit> continuation);

    Object findFile(String startDate, Continuation<? super List<Files>> continuation);

    Object saveFile(Files file, Continuation<? super kotlin.Unit> continuation);
}
