/*
 * Source of file identifiers: a flow of FCSUuid lists, and a call that loads one file by id
 * through a continuation.
 */
package files.repository;

import app.submit.InsertFcsUuidContinuation;

import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FileIdSource {

    Flow<List<FCSUuid>> observeFileIds();

    Object loadFile(FCSUuid id, InsertFcsUuidContinuation continuation);
}
