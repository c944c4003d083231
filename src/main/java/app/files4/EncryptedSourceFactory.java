package app.files4;

import javax.crypto.SecretKey;

	public final class EncryptedSourceFactory implements L2.f_2.a_2 {

        public final SecretKey key;

        public EncryptedSourceFactory(SecretKey key) {
            this.key = key;
        }

        @Override
        public final L2.f_2 a() {
            // Each call builds a new source, and every source shares the one key.
            return new EncryptedFileDataSource(key, 0L, Long.MAX_VALUE);
        }
    }
