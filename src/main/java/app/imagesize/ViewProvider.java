package app.imagesize;

import android.view.View;

/**
 * Extends ViewAwaiter with a getter for a typed Android View instance.
 */
public interface ViewProvider<T extends View> extends ViewAwaiter {
    T getView();
}
