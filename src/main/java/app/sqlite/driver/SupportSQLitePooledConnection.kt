package app.sqlite.driver

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The connection SupportSQLiteDriver hands to each block: statements are prepared on the wrapped
 * database, and transactions run on it through SupportSQLiteDatabase's begin/end calls (nested
 * ones join the outer transaction; a rollback ends the block with its result, uncommitted).
 */
class SupportSQLitePooledConnection(val delegate: SupportSQLiteConnection) : Transactor {

    private var currentTransactionType: Transactor.SQLiteTransactionType? = null

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
        delegate.prepare(sql).use { block(it) }

    override suspend fun <R> withTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R,
    ): R = transaction(type, block)

    override suspend fun inTransaction(): Boolean = delegate.db.inTransaction()

    suspend fun <R> transaction(
        type: Transactor.SQLiteTransactionType?,
        block: suspend TransactionScope<R>.() -> R,
    ): R {
        val db = delegate.db
        if (!db.inTransaction()) {
            currentTransactionType = type
        }
        when (type) {
            Transactor.SQLiteTransactionType.EXCLUSIVE -> db.beginTransaction()
            Transactor.SQLiteTransactionType.IMMEDIATE -> db.beginTransactionNonExclusive()
            else -> db.beginTransactionReadOnly()
        }
        try {
            val result = PooledTransactionScope<R>().block()
            db.setTransactionSuccessful()
            return result
        } catch (rollback: RollbackException) {
            @Suppress("UNCHECKED_CAST")
            return rollback.result as R
        } finally {
            db.endTransaction()
            if (!db.inTransaction()) {
                currentTransactionType = null
            }
        }
    }

    private class RollbackException(val result: Any?) : Throwable()

    private inner class PooledTransactionScope<T> : TransactionScope<T> {
        override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
            this@SupportSQLitePooledConnection.usePrepared(sql, block)

        override suspend fun <R> withNestedTransaction(block: suspend TransactionScope<R>.() -> R): R =
            transaction(currentTransactionType, block)

        override suspend fun rollback(result: T): Nothing = throw RollbackException(result)
    }
}
