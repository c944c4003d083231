package files.repository;

import app.files.upload.UpdateFilesContinuation;
import app.files.usecase.InsertFilesUseCaseContinuation;
import app.files2.DeleteFilesInvokeAllContinuation;
import app.files2.DeleteFilesInvokeContinuation;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

/**
 * Each Object-returning method suspends via its continuation and returns either the result or the
 * suspended marker.
 */
public interface FileRepository {
    /**
     * Filters by the given string rather than listing every file.
     */
    Flow<List<Files>> observeFilesByName(String by);


    Flow<List<Files>> observeAllFiles();


    Object createFile(String fileName,
            DeleteFilesInvokeAllContinuation continuation);

    Object updateFile(Files notes,
            InsertFilesUseCaseContinuation continuation);

    Object deleteFile(Files file,
            DeleteFilesInvokeContinuation continuation);

    Object findFile(String startDate, ContinuationImpl continuation);

    Object saveFile(Files file, UpdateFilesContinuation continuation);
}
