/*
 * A single method that supplies the SQLiteConnection a caller works with.
 */
package room.connection.pool;

public interface PooledConnectionProvider {
    androidx.sqlite.SQLiteConnection getConnection();
}
