/*
 * Continuation that resumes PooledConnectionImpl.endTransaction after a suspension, holding the
 * connection whose method it re-enters.
 */
package room.connection.pool;

import room.connection.pool.g_2;

import jvmcoroutines.ContinuationImpl;
import jvmcoroutines.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {562}, m = "endTransaction")
public final class EndTransactionContinuation extends ContinuationImpl {
    public final PooledConnectionImpl connection;
    public boolean Z$0;
    public PooledConnectionImpl L$0;
    public g_2 L$1;
    public Object result;
    public int label;

    public EndTransactionContinuation(PooledConnectionImpl pooledConnectionImpl, ContinuationImpl continuation) {
        super(continuation);
        this.connection = pooledConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The false is fixed, not the flag of the first call, so the resumed method has to take
        // any saved state from this object.
        return this.connection.endTransaction(false, this);
    }
}
