/*
 * Decides from an ImageRequest's scale, target and size resolver whether the target can be used.
 * Scale ordinal 0 gives false and ordinal 1 gives true. Ordinal 2 needs the view checks below, and
 * any other ordinal throws.
 */
package app.imageloader;

import android.widget.ImageView;

import app.imagesize.RequestScale;
import app.imagesize.ScreenSizeResolver;
import app.imagesize.ViewAwaiter;
import app.imagesize.ViewProvider;
import app.request.ImageRequest;
import app.request.ZeroSizeResolver;
import ri.m;
import ui.target.DrawableTarget;
import ui.target.ViewTarget;

public final class RequestChecks {
    public static final ZeroSizeResolver zeroSize = new ZeroSizeResolver(0);

    public static final boolean canUseTarget(ImageRequest imageRequest) {
        RequestScale resolvedScale = imageRequest.scale;
        DrawableTarget target = imageRequest.target;
        ViewAwaiter sizeResolver = imageRequest.sizeResolver;

        int ordinal = resolvedScale.ordinal();
        if (ordinal == 0) {
            return false;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new m(0);
            }
            // Otherwise the target has to be an ImageView that is also the view the size comes from
            if (imageRequest.parameters.placeholder != null || !(sizeResolver instanceof ScreenSizeResolver)) {
                if (!(target instanceof ViewTarget) || !(sizeResolver instanceof ViewProvider)) {
                    return false;
                }
                ViewTarget viewTarget = (ViewTarget) target;
                // One view must be both the ImageView target and the size source; a different view
                // of the same size still gives false.
                if (!(viewTarget.getView() instanceof ImageView) || viewTarget.getView() != ((ViewProvider) sizeResolver).getView()) {
                    return false;
                }
            }
        }
        return true;
    }
}
