/*
 * Holds the saved state of a suspended transaction call on a pooled connection: the resume value,
 * the step label, and the connection and database kept across the suspension.
 */
package app.sqlite.driver;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.room.driver.SupportSQLitePooledConnection", f = "SupportSQLiteConnectionPool.android.kt", l = {83}, m = "transaction")
public final class TransactionContinuation<R> extends ContinuationImpl {
        public Object result;
        public int label;
        public SupportSQLitePooledConnection connection;
        public SupportSQLiteDatabase database;
        public final SupportSQLitePooledConnection owner;

        public TransactionContinuation(SupportSQLitePooledConnection owner, ContinuationImpl continuationImpl) {
            super(continuationImpl);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit of label, the Kotlin coroutine convention for a resume, lets
            // transaction tell this re-entry from a fresh call; its other arguments are passed as
            // null.
            this.label |= Integer.MIN_VALUE;
            return owner.transaction(null, null, this);
        }
    }
