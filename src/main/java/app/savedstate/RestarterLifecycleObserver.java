/*
 * Keeps a SavedStateRestarter's started flag in step with its owner's lifecycle. ON_START sets the
 * flag true, ON_STOP sets it false, and every other event leaves it unchanged.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RestarterLifecycleObserver implements LifecycleEventObserver {
    public final SavedStateRestarter restarter;

    public RestarterLifecycleObserver(SavedStateRestarter savedStateRestarter) {
        this.restarter = savedStateRestarter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            restarter.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.started = false;
        }
    }
}
