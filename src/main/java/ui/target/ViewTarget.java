/*
 * A Drawable receiver that also exposes its View, typed by T.
 */
package ui.target;

import android.view.View;

public interface ViewTarget<T extends View> extends DrawableTarget {

    T getView();


}
