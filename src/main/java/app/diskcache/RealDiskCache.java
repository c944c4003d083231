/*
 * Adapts DiskLruCache to the DiskCache contract by turning caller keys into stored keys and
 * wrapping the cache's Editor and Snapshot. get returns a RealSnapshot and edit returns a
 * RealEditor, and either returns null when DiskLruCache gives nothing. Committing an editor and
 * editing from a snapshot each hold the DiskLruCache monitor across two calls. Each entry uses two
 * files: index 0 for metadata and index 1 for data.
 */
package app.diskcache;

import Ri.C_2;

import pj.B_2;
import pj.j_2;
import pj.n_2;

public final class RealDiskCache implements DiskCache {
    /**
     * Kept so getFileSystem returns the same n_2 that the DiskLruCache was built with.
     */
    public final n_2 fileSystem;
    public final DiskLruCache lruCache;

    public RealDiskCache(long maxSize, C_2 dispatcher, n_2 fileSystem, B_2 directory) {
        this.fileSystem = fileSystem;
        this.lruCache = new DiskLruCache(maxSize, dispatcher, fileSystem, directory);
    }

    @Override // app.diskcache.DiskCache
    public final n_2 getFileSystem() {
        return this.fileSystem;
    }
    
    @Override // app.diskcache.DiskCache
    public final RealEditor edit(String str) {
        // reading j_2.d makes sure its class is initialized
        j_2 loaded = j_2.d;
        // The caller's key goes through j_2.a_2.b, c("SHA-256") and e, and the resulting string is
        // the DiskLruCache key; get uses the identical chain, so the two must change together.
        String hex = j_2.a_2.b(str).c("SHA-256").e();
        DiskLruCache diskLruCache = this.lruCache;
        DiskLruCache.Editor editor = diskLruCache.edit(hex);
        // A null editor from DiskLruCache is returned as null rather than wrapped.
        if (editor != null) {
            return new RealEditor(editor);
        }
        return null;
    }

    @Override // app.diskcache.DiskCache
    public final RealSnapshot get(String str) {
        // reading j_2.d makes sure its class is initialized
        j_2 loaded = j_2.d;
        // This is the same derivation as in edit, so an entry written under a key is looked up
        // under that key.
        String hex = j_2.a_2.b(str).c("SHA-256").e();
        DiskLruCache diskLruCache = this.lruCache;
        DiskLruCache.Snapshot snapshot = diskLruCache.get(hex);
        // A null snapshot from DiskLruCache is passed through as null.
        if (snapshot != null) {
            return new RealSnapshot(snapshot);
        }
        return null;
    }

    public static final class RealEditor {
        public final DiskLruCache.Editor delegate;

        public RealEditor(DiskLruCache.Editor editor) {
            this.delegate = editor;
        }

        /**
         * Commits this edit and returns a snapshot of the entry just written, or null if
         * DiskLruCache.get yields none.
         */
        public final RealSnapshot commit() {
            DiskLruCache.Editor editor = this.delegate;
            DiskLruCache diskLruCache = editor.diskLruCache;
            DiskLruCache.Snapshot snapshot;
            // Holding the cache's monitor across complete and get keeps other code synchronized on
            // the same cache from running between the commit and the read.
            synchronized (diskLruCache) {
                editor.complete(true);
                snapshot = diskLruCache.get(editor.entry.key);
            }
            if (snapshot != null) {
                return new RealSnapshot(snapshot);
            }
            return null;
        }

        public final B_2 getDirtyFile() {
            // Index 1 is the slot getData reads from cleanFiles; metadata is at index 0.
            return this.delegate.file(1);
        }
    }

    public static final class RealSnapshot implements Snapshot {
        public final DiskLruCache.Snapshot delegate;

        public RealSnapshot(DiskLruCache.Snapshot snapshot) {
            this.delegate = snapshot;
        }

        @Override // app.diskcache.DiskCache.Snapshot
        public final void close() {
            this.delegate.close();
        }

        @Override // app.diskcache.DiskCache.Snapshot
        public final RealEditor edit() {
            DiskLruCache.Snapshot snapshot = this.delegate;
            DiskLruCache diskLruCache = snapshot.diskLruCache;
            DiskLruCache.Editor editor;
            // The snapshot is closed and the editor opened inside one lock, so code synchronized
            // on the cache cannot act on the entry in between; the snapshot stays closed even when
            // edit returns null, and getData and getMetadata then throw.
            synchronized (diskLruCache) {
                snapshot.close();
                editor = diskLruCache.edit(snapshot.entry.key);
            }
            if (editor != null) {
                return new RealEditor(editor);
            }
            return null;
        }

        @Override // app.diskcache.DiskCache.Snapshot
        public final B_2 getData() {
            DiskLruCache.Snapshot snapshot = this.delegate;
            // A closed snapshot throws IllegalStateException instead of returning a file.
            if (!snapshot.closed) {
                return snapshot.entry.cleanFiles.get(1);
            }
            throw new IllegalStateException("snapshot is closed");
        }

        @Override // app.diskcache.DiskCache.Snapshot
        public final B_2 getMetadata() {
            DiskLruCache.Snapshot snapshot = this.delegate;
            if (!snapshot.closed) {
                // Metadata lives in slot 0 and data in slot 1, the slot RealEditor.getDirtyFile
                // writes through.
                return snapshot.entry.cleanFiles.get(0);
            }
            throw new IllegalStateException("snapshot is closed");
        }
    }
}
