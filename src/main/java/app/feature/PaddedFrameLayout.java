/*
 * FrameLayout subclass that adds only a constructor taking a Context.
 */
package app.feature;

import android.content.Context;
import android.widget.FrameLayout;

public final class PaddedFrameLayout extends FrameLayout {
    public PaddedFrameLayout(Context context) {
        super(context);
    }
}
