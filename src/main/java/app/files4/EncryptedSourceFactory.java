/*
 * Media3 DataSource.Factory that builds a fresh EncryptedFileDataSource for each request. Every
 * source shares the same SecretKey and gets 0L and Long.MAX_VALUE as its two numeric arguments.
 */
package app.files4;

import javax.crypto.SecretKey;
import androidx.media3.datasource.DataSource;

	public final class EncryptedSourceFactory implements DataSource.Factory {

        public final SecretKey key;

        public EncryptedSourceFactory(SecretKey key) {
            this.key = key;
        }

        @Override
        public final DataSource createDataSource() {
            return new EncryptedFileDataSource(key, 0L, Long.MAX_VALUE);
        }
    }
