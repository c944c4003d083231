/*
 * Turns a File into a cache key: its path, plus ':' and its last-modified time when
 * includeTimestamp is set.
 */
package app.cache.keys;

import coil.request.Options;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean includeTimestamp;

    public FileKeyGenerator(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String keyOf(Object data, Options request) {
        File file = (File) data;
        if (includeTimestamp) {
            // For example, /img/a.png last modified at 1700 gives "/img/a.png:1700"; the request
            // options play no part in the key.
            return file.getPath() + ':' + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
