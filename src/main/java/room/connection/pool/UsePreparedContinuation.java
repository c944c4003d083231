/*
 * Continuation for resuming PooledConnectionImpl.usePrepared; it stores the delivered result, sets
 * the top bit of label and calls usePrepared again.
 */
package room.connection.pool;

import room.connection.pool.g_2;

import functions.Function1;

import jvmcoroutines.ContinuationImpl;
import jvmcoroutines.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {573}, m = "usePrepared")
public final class UsePreparedContinuation<R> extends ContinuationImpl {
    public final PooledConnectionImpl connection;
    public PooledConnectionImpl L$0;
    public String L$1;
    public Function1 L$2;
    public g_2 L$3;
    public Object result;
    public int label;

    public UsePreparedContinuation(PooledConnectionImpl pooledConnectionImpl, ContinuationImpl continuation) {
        super(continuation);
        this.connection = pooledConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are fixed, so the resumed call has to read what it needs from
        // this object instead of from its parameters.
        return this.connection.usePrepared(null, null, this);
    }
}
