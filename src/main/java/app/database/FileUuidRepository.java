package app.database;

import Ui.S_2;

import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid;

import app.submit.InsertFcsUuidContinuation;

public interface FileUuidRepository {

    S_2 observeAll();

    /**
     * Suspending lookup. The Object return is either the result or the coroutine-suspended marker.
     */
    Object findByUuid(FCSUuid uuid, InsertFcsUuidContinuation continuation);

}
