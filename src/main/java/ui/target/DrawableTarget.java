/*
 * A receiver for a Drawable, set through a single method.
 */
package ui.target;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {

  void setDrawable(Drawable resource);
}
