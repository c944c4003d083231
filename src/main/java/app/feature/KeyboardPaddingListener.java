/*
 * Layout listener that sets a LinearLayout's top padding from Compose state on every global layout
 * pass. While isVisible is true, it clears all padding and sets paddingApplied. Once isVisible is
 * false, it restores the top padding from paddingTop, but only after that flag has been set at
 * least once.
 */
package app.feature;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.compose.runtime.MutableState;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState isVisible;
    public final LinearLayout container;
    public final MutableState paddingTop;
    public final MutableState paddingApplied;

    public KeyboardPaddingListener(MutableState isVisible, LinearLayout container, MutableState paddingTop,
            MutableState paddingApplied) {
        this.isVisible = isVisible;
        this.container = container;
        this.paddingTop = paddingTop;
        this.paddingApplied = paddingApplied;
    }

    @Override
    public final void onGlobalLayout() {
        boolean visible = (Boolean) isVisible.getValue();
        View view = container;
        // Nothing in this class sets paddingApplied back to false, so once true it stays true.
        MutableState applied = paddingApplied;
        if (visible) {
            view.setPadding(0, 0, 0, 0);
            applied.setValue(Boolean.TRUE);
            return;
        }
        // Before the visible state has been seen, the padding is left untouched.
        if ((Boolean) applied.getValue()) {
            // paddingTop holds a Number; for example, 24 gives setPadding(0, 24, 0, 0), with left,
            // right and bottom staying zero.
            view.setPadding(0, ((Number) paddingTop.getValue()).intValue(), 0, 0);
        }
    }
}
