/*
 * Continuation for resuming PooledConnectionImpl.beginTransaction after it suspends; it keeps the
 * connection whose method it re-enters.
 */
package room.connection.pool;

import util.concurrent.A_2;

import room.connection.pool.g_2;

import jvmcoroutines.ContinuationImpl;
import jvmcoroutines.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {562}, m = "beginTransaction")
public final class BeginTransactionContinuation extends ContinuationImpl {
    public final PooledConnectionImpl connection;
    public PooledConnectionImpl L$0;
    public A_2.a_2 L$1;
    public g_2 L$2;
    public Object result;
    public int label;

    public BeginTransactionContinuation(PooledConnectionImpl pooledConnectionImpl, ContinuationImpl continuation) {
        super(continuation);
        this.connection = pooledConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null is a fixed value, not the argument of the first call, so anything the resumed
        // call needs has to come from this object's fields.
        return this.connection.beginTransaction(null, this);
    }
}
