/*
 * Closable prepared statement: bind values by column index, step through result rows and read
 * columns by index; bindBlob alone takes no index.
 */
package app.sqlite;

public interface SqlStatement extends AutoCloseable {
   void reset();

   boolean isOpen();

   boolean step();

   void bindLong(int index, long value);

   void bindText(int index, String value);

   void bindBlob(byte[] value);

   void bindNull(int index);

   String getText(int index);

   long getLong(int index);

   byte[] getBlob(int index);

   int getColumnCount();

   boolean isNull(int index);

   String getColumnName(int index);

}
