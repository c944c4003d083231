/*
 * Media data source factory that creates a new EncryptedFileDataSource for every request, using
 * the wrapped factory's key and the start and end positions fixed at construction.
 */
package app.videopreview;

import app.files4.EncryptedFileDataSource;
import app.files4.EncryptedSourceFactory;
import androidx.media3.datasource.DataSource;

public final class TimeClippedSourceFactoryAlt implements DataSource.Factory {
   public final EncryptedSourceFactory factory;
   public final long startPosition;
   public final long endPosition;

   public TimeClippedSourceFactoryAlt(final EncryptedSourceFactory factory, final long startPosition, final long endPosition) {
      this.factory = factory;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
   }

   @Override
   public final DataSource createDataSource() {
      // Each call reads the wrapped factory's key again and pairs it with the same two positions,
      // so every source covers the same range.
      return new EncryptedFileDataSource(this.factory.key, this.startPosition, this.endPosition);
   }
}
