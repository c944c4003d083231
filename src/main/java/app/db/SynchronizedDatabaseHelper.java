/*
 * Implements the same pair of interfaces as SupportDatabaseHelper, but here even the constructor
 * raises a NullPointerException through throw null, so constructing one always fails. close is
 * declared synchronized. getDelegate is the only member that does not throw, and it returns null.
 */
package app.db;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SynchronizedDatabaseHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

    public SynchronizedDatabaseHelper() {
        throw null;
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final SupportSQLiteOpenHelper getDelegate() {
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    public final SupportSQLiteDatabase getReadableDatabase() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(final boolean b) {
        throw null;
    }
}
