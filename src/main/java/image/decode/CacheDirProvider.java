/*
 * A no-argument function over a Context. Its kind selects between returning the app cache
 * directory and showing a short Toast built from a string resource.
 */
package image.decode;


import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CacheDirProvider implements Function0 {
    public final int kind;
    public final Context context;

    public CacheDirProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        // Kind 0 yields the cache directory; any other kind runs the alternative action and
        // returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                File cacheDir = context.getCacheDir();
                // Throws rather than returning null. mkdirs then creates the directory if it is
                // missing, and its result is ignored, so a directory that already exists is
                // returned too.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            default:
                android.widget.Toast.makeText(context, context.getString(2131887368), 0).show();
                return Unit.INSTANCE;
        }
    }
}
