/*
 * Implements SupportSQLiteOpenHelper and DelegatingOpenHelper, but getDelegate returns null and
 * every other method raises a NullPointerException through throw null. No database can be opened,
 * named, closed or configured through an instance. Callers that unwrap delegates must handle a
 * null result.
 */
package app.db;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SupportDatabaseHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

    @Override
    public final SupportSQLiteOpenHelper getDelegate() {
        return null;
    }

    @Override
    public final void close() {
        throw null;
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
    public final void setWriteAheadLoggingEnabled(final boolean flag) {
        throw null;
    }
}
