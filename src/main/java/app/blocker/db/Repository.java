package app.blocker.db;

import kotlinx.coroutines.flow.Flow;

import app.blocker7.GetBlockModelContinuation;
import app.schedule.StoredSettings;
import app.sync.UpdateBlockModelContinuation;
import app.usecase2.GetAllBlockersContinuation;
import app.usecase3.InsertBlockModelContinuation;
import app.usecase5.DeleteBlockModelContinuation;
import domain.delete.DeleteByNameContinuation;

/**
 * Each method taking a continuation follows the Kotlin suspend convention: the Object returned is
 * either the result or the COROUTINE_SUSPENDED marker, so callers must not cast it directly.
 */
public interface Repository {
    Flow observeBlockers();

    Flow observeBlockersByName(String name);

    Object getAllBlockers(GetAllBlockersContinuation continuation);

    Object insertBlocker(StoredSettings blocker, InsertBlockModelContinuation continuation);

    Object deleteBlockerByName(String name, DeleteByNameContinuation continuation);

    Object updateBlocker(StoredSettings blocker, UpdateBlockModelContinuation continuation);

    Object getBlocker(int id, GetBlockModelContinuation continuation);

    Object deleteBlocker(StoredSettings blocker, DeleteBlockModelContinuation continuation);
}
