/*
 * Follows the same pattern as CacheDirProvider with a third case. Kind 0 returns the created cache
 * directory, and kind 1 opens a fixed link through NotificationCanceller.openUrlInApp with a
 * target app package. Any other kind shows a short Toast from a string resource.
 */
package image.decode;


import android.content.Context;
import android.graphics.Bitmap;

import app.links.NotificationCanceller;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ContextActionProvider implements Function0 {
    public final int kind;
    public final Context context;

    /**
     * The flag is ignored; this constructor always selects kind 1.
     */
    public ContextActionProvider(Context context, boolean flag) {
        this.kind = 1;
        this.context = context;
    }

    public ContextActionProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            case 1:
                NotificationCanceller.openUrlInApp(context, "http://instagram.com/example.profile", "com.instagram.android");
                return Unit.INSTANCE;
            default:
                // Duration 0 is Toast.LENGTH_SHORT.
                android.widget.Toast.makeText(context, context.getString(2131887368), 0).show();
                return Unit.INSTANCE;
        }
    }
}
