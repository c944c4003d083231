/*
 * Pool contract: useConnection runs a block on a connection, inside a transaction or not, and the
 * pool can be closed.
 */
package room.connection.pool;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ConnectionPool extends AutoCloseable {

    /**
     * Extends Throwable directly, so catch (Exception e) does not catch it.
     */
    public static final class PoolException extends Throwable {}

    Object useConnection(boolean inTransaction, Function2 block, ContinuationImpl continuation);
}
