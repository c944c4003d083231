/*
 * Links a restore callback and a started flag to a SavedStateRegistryHolder's lifecycle. attach
 * may run only once and only while the owner is still INITIALIZED. It runs restoreCallback and
 * then adds a RestarterLifecycleObserver that keeps started in step with start and stop events.
 */
package app.savedstate;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ui.savedstate.SavedStateRegistryHolder;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public final androidx.savedstate.internal.SynchronizedObject observers;
    public final Function0<?> restoreCallback;
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateRegistryHolder owner;
    public final LinkedHashMap providers;
    public boolean started;

    public SavedStateRestarter(SavedStateRegistryHolder owner, Function0<?> restoreCallback) {
        this.owner = owner;
        this.restoreCallback = restoreCallback;
        this.observers = new androidx.savedstate.internal.SynchronizedObject();
        this.providers = new LinkedHashMap();
        // started begins true and stays true until the observer sees an ON_STOP.
        this.started = true;
    }

    public final void attach() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.restoreCallback.invoke();
        lifecycleOwner.getLifecycle().addObserver(new RestarterLifecycleObserver(this));
        // attached is set last, so if the callback or addObserver throws, attach can be called
        // again.
        this.attached = true;
    }
}
