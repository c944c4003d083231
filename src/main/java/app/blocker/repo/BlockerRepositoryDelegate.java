/*
 * Implements ProductRepository over StoredSettings by forwarding each call to a Repository, adding
 * only a vacuum step that runs against a BlockerDatabase. Reads and Flow methods pass the
 * delegate's result through untouched. deleteByName, update and delete collapse any finished
 * result to Unit but pass a suspension marker up, so the delegate resumes the caller's
 * continuation later.
 */
package app.blocker.repo;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.CoroutineDispatcher;

import app.blocker.db.Repository;
import app.blocker.db.VacuumDatabaseSuspend;
import app.blocker.domain.ProductRepository;
import app.schedule.StoredSettings;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase;

import java.util.List;

public final class BlockerRepositoryDelegate implements ProductRepository {

    public final Repository delegate;
    /**
     * Used only by vacuum; every other method goes through delegate.
     */
    public final BlockerDatabase database;

    public BlockerRepositoryDelegate(Repository delegate, BlockerDatabase database) {
        this.delegate = delegate;
        this.database = database;
    }

    @Override
    public Flow<List<StoredSettings>> observeState() {
        // Returns the delegate's Flow itself, so collectors see whatever that Flow emits, with no
        // extra mapping.
        return delegate.observeState();
    }

    @Override
    public Flow<StoredSettings> findByName(String settingName) {
        return delegate.findByName(settingName);
    }

    @Override
    public Object insert(Continuation continuation) {
        // insert takes no item, only the continuation, and forwards it unchanged.
        return delegate.insert(continuation);
    }

    @Override
    public Object clearAll(StoredSettings item, Continuation continuation) {
        return delegate.clearAll(item, continuation);
    }

    @Override
    public Object deleteByName(String settingName, Continuation continuation) {
        Object result = delegate.deleteByName(settingName, continuation);
        // On suspension the marker must go up unchanged so that the caller suspends too. A
        // completed result, whatever it holds, is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public Object update(StoredSettings item, Continuation continuation) {
        Object result = delegate.update(item, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public Object findById(int id, Continuation continuation) {
        // Unlike the writes, this returns the delegate's result as is, including the suspension
        // marker.
        return delegate.findById(id, continuation);
    }

    @Override
    public Object delete(StoredSettings item, Continuation continuation) {
        Object result = delegate.delete(item, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public Object vacuum(Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Hands a new VacuumDatabaseSuspend for database, with context Dispatchers.IO and the
        // continuation, to BuildersKt.withContext. A suspension marker is passed up as in the other methods.
        Object result = BuildersKt.withContext(
                kotlinx.coroutines.Dispatchers.getIO(),
                new VacuumDatabaseSuspend(database, null),
                continuation
        );
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
