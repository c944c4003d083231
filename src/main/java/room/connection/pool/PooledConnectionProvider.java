package room.connection.pool;

/**
 * Supplies the connection that pooled wrappers delegate to.
 */
public interface PooledConnectionProvider {
    n4.a_2 getConnection();
}
