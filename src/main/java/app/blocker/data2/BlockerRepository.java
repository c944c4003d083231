package app.blocker.data2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import app.data.files.FileRecord;
import app.blockers.GetAllNBlockersUseCaseContinuation;
import app.usecase.InsertNBlockerUseCaseContinuation;
import app.updatenblocker.UpdateNBlockerContinuation;
import app.deletenblocker.DeleteNBlockerContinuation;

/**
 * Each Object-returning method follows the coroutine convention: it takes a continuation and may
 * return the suspension marker instead of a result.
 */
public interface BlockerRepository {

    Object insert(FileRecord fileRecord, InsertNBlockerUseCaseContinuation continuation);

    Object update(FileRecord fileRecord, UpdateNBlockerContinuation continuation);

    Object delete(FileRecord fileRecord, DeleteNBlockerContinuation continuation);

    Flow<List<FileRecord>> observeAll();

    Object fetchAll(GetAllNBlockersUseCaseContinuation continuation);

}
