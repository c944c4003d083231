/*
 * Removes a PreDrawListener from a view's tree observer once it is invoked with a Throwable. It
 * uses the captured observer if that observer is still alive, and otherwise the observer the
 * resolver's view currently holds.
 */
package app.imagesize;

import kotlin.jvm.functions.Function1;

import android.view.ViewTreeObserver;
import kotlin.Unit;


/** Detaches the pre-draw listener once the wait for a size ends. */
public final class PreDrawCancelHandler implements Function1 {
    public final PreDrawListener listener;
    public final ViewTreeObserver observer;
    public final ViewSizeResolver resolver;

    public PreDrawCancelHandler(ViewSizeResolver viewSizeResolver,
                                ViewTreeObserver viewTreeObserver, PreDrawListener preDrawListener) {
        this.resolver = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.listener = preDrawListener;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        ViewTreeObserver viewTreeObserver = this.observer;
        // A ViewTreeObserver that is no longer alive throws on calls, so in that case the view's
        // current observer is used for the removal instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.listener);
        } else {
            this.resolver.rView.getViewTreeObserver().removeOnPreDrawListener(this.listener);
        }
        return Unit.INSTANCE;
    }
}
