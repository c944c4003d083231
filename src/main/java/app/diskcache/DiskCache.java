/*
 * Declares the cache contract and a Builder that sizes and creates a RealDiskCache over a
 * directory. Builder.build takes its byte limit from a fraction of the volume holding the
 * directory or from fixedSize. It then hands that limit, the dispatcher, the file system and the
 * directory to RealDiskCache.
 */
package app.diskcache;

import android.os.StatFs;

import Li.l_2;

import java.io.Closeable;
import java.io.File;

import pj.B_2;
import pj.n_2;
import pj.x_2;

import Ri.Y_2;

import Zi.b_2;
import Zi.c_2;

public interface DiskCache {
    /**
     * The implementation returns null when the underlying cache gives no editor for the key.
     */
    RealDiskCache.RealEditor edit(String key);
    RealDiskCache.RealSnapshot get(String key);
    n_2 getFileSystem();

    interface Snapshot extends Closeable {
        RealDiskCache.RealEditor edit();
        B_2 getData();
        B_2 getMetadata();
    }

    public final class Builder {
        /**
         * Must be set before build, which throws IllegalStateException while it is null.
         */
        public B_2 directory;
        /**
         * Only read when sizeRatio is 0 or negative.
         */
        public long fixedSize;
        public final x_2 fileSystem = n_2.a;
        public final b_2 ioDispatcher;
        /**
         * 10485760 bytes is 10 MiB, and it is also the size used when measuring the volume throws.
         */
        public final long minSize = 10485760;
        /**
         * 250 * 1024 * 1024 = 262,144,000 bytes, passed to l_2.V together with minSize.
         */
        public final long maxSizeCap = 250 * 1024 * 1024;
        /**
         * Set it to 0 or below to use fixedSize instead of measuring the volume.
         */
        public double sizeRatio = 0.02;

        public Builder() {
            // reading Y_2.a makes sure its class is initialized before ioDispatcher is taken
            c_2 defaultDispatcher = Y_2.a;
            ioDispatcher = b_2.c;
        }

        public final RealDiskCache build() {
            long maxSize;
            B_2 directory = this.directory;
            if (directory == null) {
                throw new IllegalStateException("directory == null");
            }

            // Example: 0.02 of a volume with 1,000,000 blocks of 4,096 bytes is about 81,920,000
            // bytes, which is then passed to l_2.V with minSize and maxSizeCap.
            if (this.sizeRatio > 0.0) {
                try {
                    // mkdir gives StatFs a directory to query even on first use; its boolean
                    // result is ignored, and any exception from this block falls back to minSize.
                    File file = directory.toFile();
                    file.mkdir();
                    String str = file.getAbsolutePath();
                    StatFs statFs = new StatFs(str);
                    // The long cast truncates the double product toward zero before l_2.V sees it.
                    maxSize = l_2.V((long) (this.sizeRatio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSizeCap);
                } catch (Exception unused) {
                    maxSize = this.minSize;
                }
            } else {
                maxSize = this.fixedSize;
            }
            return new RealDiskCache(maxSize, this.ioDispatcher, this.fileSystem, directory);
        }
    }
}
