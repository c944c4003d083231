package ui.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * An interface containing a [SavedStateRegistry] owner, which
 * can provide access to the [SavedStateRegistry]
 */
public interface SavedStateRegistryHolder extends LifecycleOwner {
    /**
     * Returns the [SavedStateRegistry] from the holder
     */
    SavedStateRegistry getSavedStateRegistry();
}
