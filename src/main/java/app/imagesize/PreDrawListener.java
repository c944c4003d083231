/*
 * Waits through pre-draw passes until the resolver's view reports a measured size, then passes
 * that size to the waiting continuation. Removal follows the same rule as PreDrawCancelHandler:
 * the captured observer if it is still alive, otherwise the view's current one.
 */
package app.imagesize;

import kotlinx.coroutines.CancellableContinuation;

import android.view.ViewTreeObserver;

/** Resumes the continuation once, as soon as the view reports a size. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CancellableContinuation continuation;
    public final ViewTreeObserver observer;
    public boolean resumed;
    public final ViewSizeResolver resolver;

    public PreDrawListener(ViewSizeResolver viewSizeResolver,
                           ViewTreeObserver viewTreeObserver,
                           CancellableContinuation cancellableContinuation) {
        this.resolver = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean onPreDraw() {
        // A null size means no size is known yet. The listener stays attached and is tried again
        // on the next pre-draw pass.
        PixelSize size = ViewSizes.measuredSize(this.resolver);
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.resolver.rView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // The flag ensures resumeWith is called at most once for this listener, even if
            // onPreDraw runs again after a size was found.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current frame draw whether or not a size was found; this
        // listener never cancels a draw.
        return true;
    }
}
