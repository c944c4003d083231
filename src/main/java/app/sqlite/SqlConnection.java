/*
 * Closable database connection whose single operation prepares a statement from SQL text.
 */
package app.sqlite;

public interface SqlConnection extends AutoCloseable {
   SqlStatement prepare(String sql);

}
