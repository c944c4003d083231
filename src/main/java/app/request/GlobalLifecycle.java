/*
 * A Lifecycle that is always resumed: any observer added is driven at once through onCreate,
 * onStart and onResume with the owner b. No observer is stored, so none is ever paused, stopped or
 * destroyed, and removing one does nothing.
 */
package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * Owner passed to every observer callback; it reports this singleton as its lifecycle.
     */
    public static final LifecycleOwner b = new LifecycleOwner() {
        @Override
        public final Lifecycle getLifecycle() {
            return GlobalLifecycle.INSTANCE;
        }
    };

    @Override
    public final void addObserver(LifecycleObserver lifecycleObserver) {
        // A plain LifecycleObserver is rejected with IllegalArgumentException, since only
        // DefaultLifecycleObserver callbacks are called here.
        if (!(lifecycleObserver instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((lifecycleObserver + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) lifecycleObserver;
        LifecycleOwner lifecycleOwner = b;
        defaultLifecycleObserver.onCreate(lifecycleOwner);
        defaultLifecycleObserver.onStart(lifecycleOwner);
        defaultLifecycleObserver.onResume(lifecycleOwner);
    }

    @Override
    public final State getCurrentState() {
        return State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
