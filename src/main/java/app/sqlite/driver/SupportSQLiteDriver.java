/*
 * A connection pool backed by the SupportSQLiteOpenHelper held in the adapter's target. Each
 * useConnection call wraps the helper's writable database in a new pooled connection and hands it
 * to the given block, returning the block's result; close closes the helper.
 */
package app.sqlite.driver;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.scheduler.api.DelegatingAdapter;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import room.connection.pool.ConnectionPool;

public final class SupportSQLiteDriver implements ConnectionPool {

    public final DelegatingAdapter holder;

    public SupportSQLiteDriver(DelegatingAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final Object useConnection(boolean readOnly, Function2 function2, ContinuationImpl continuationImpl) {
        // The adapter's target must be a SupportSQLiteOpenHelper, or this cast throws
        // ClassCastException.
        SupportSQLiteOpenHelper helper = (SupportSQLiteOpenHelper) holder.target;
        helper.getDatabaseName();
        return function2.invoke(new SupportSQLitePooledConnection(new SupportSQLiteConnection(helper.getWritableDatabase())), continuationImpl);
    }

    @Override
    public final void close() throws IOException {
        ((SupportSQLiteOpenHelper) holder.target).close();
    }
}
