/*
 * Gets a view's pixel size, returning at once when ColorAnimator.measuredSize yields one, or else
 * suspending until the view's pre-draw pass. A PreDrawListener on the view tree observer holds the
 * continuation, and a PreDrawCancelHandler built from the same observer and listener runs if the
 * coroutine is cancelled.
 */
package app.imagesize

import android.view.View
import app.imagesize.ViewSizes as ColorAnimator
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [ViewProvider] that measures [view] to calculate the size.
 */
class ViewSizeResolver<T : View>(
    @JvmField val view: T
) : ViewProvider<T> {
    /** The measured view, under the name the pre-draw listeners read. */
    @JvmField val rView: T = view

    override fun getView(): T = view

    override suspend fun size(): PixelSize {
        // A null from measuredSize means no size yet, so the suspending path is taken.
        return ColorAnimator.measuredSize(this) ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation(
                PreDrawCancelHandler(this, viewTreeObserver, preDrawListener) as (Throwable?) -> Unit
            )
        }
    }

    /**
     * Equality and hash depend only on the view.
     */
    override fun equals(other: Any?) = other is ViewSizeResolver<*> && view == other.view
    override fun hashCode() = 31 * view.hashCode() + 1231
}
