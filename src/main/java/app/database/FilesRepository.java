package app.database;

import Ui.S_2;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

import app.files2.DeleteFilesInvokeAllContinuation;
import app.files2.DeleteFilesInvokeContinuation;
import app.files.usecase.InsertFilesUseCaseContinuation;
import app.files.upload.UpdateFilesContinuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each method taking a continuation is a suspend function. Its Object return is the result or the
 * coroutine-suspended marker, and it resumes through that continuation.
 */
public interface FilesRepository {

    Object saveFiles(Files files, InsertFilesUseCaseContinuation continuation);

    S_2 observeFiles();

    S_2 observeFile(String path);

    Object findByPath(String path, ContinuationImpl continuation);

    Object deleteFiles(Files files, DeleteFilesInvokeContinuation continuation);

    Object deleteByPath(String path, DeleteFilesInvokeAllContinuation continuation);

    Object updateFiles(Files files, UpdateFilesContinuation continuation);


}
