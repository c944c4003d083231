/*
 * Wraps an ItemDataSource as a BlockerRepository, and each method forwards to one dao call. Reads
 * come back unchanged. The three write methods follow the Kotlin suspend shape: they pass
 * COROUTINE_SUSPENDED through so the caller suspends, and otherwise report Unit.
 */
package app.blocker.data;

import app.blocker.data2.BlockerRepository;
import app.data.files.FileRecord;
import app.data.items.ItemDataSource;

import com.veldelix.focs.feature_focs.data.local.notification_blockers.NBlockersDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class BlockerRepositoryImpl implements BlockerRepository {
    public final ItemDataSource dao;

    public BlockerRepositoryImpl(ItemDataSource dao, NBlockersDatabase database) {
        this.dao = dao;
    }

    @Override
    public Flow<List<FileRecord>> observeAll() {
        return dao.getScope();
    }

    @Override
    public Object fetchAll(Continuation cont) {
        return dao.fetchItems(cont);
    }

    @Override
    public Object insertItem(FileRecord record, Continuation cont) {
        Object result = dao.insertItem(record, cont);
        // If the dao suspended, its marker goes back up so the caller suspends too. Any other
        // value the dao returns is replaced with Unit, so callers never see it.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateItem(FileRecord record, Continuation cont) {
        Object result = dao.updateItem(record, cont);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteItem(FileRecord record, Continuation cont) {
        Object result = dao.deleteItem(record, cont);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
