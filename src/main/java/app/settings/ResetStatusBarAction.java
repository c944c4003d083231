/*
 * Makes both system bars transparent and sets how their icons appear; it does nothing if no insets
 * controller was given.
 */
package app.settings;

import androidx.core.view.WindowInsetsControllerCompat;
import android.view.Window;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStatusBarAction implements Function0 {
    public final WindowInsetsControllerCompat controller;
    public final Window window;
    public final boolean darkTheme;

    public ResetStatusBarAction(WindowInsetsControllerCompat controller, Window window, boolean darkTheme) {
        this.controller = controller;
        this.window = window;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke() {
        WindowInsetsControllerCompat controller = this.controller;
        // A missing window only skips the color writes; the appearance flags are still set on the
        // controller.
        if (controller != null) {
            Window window = this.window;
            if (window != null) {
                int argb = android.graphics.Color.TRANSPARENT;
                window.setStatusBarColor(argb);
            }
            // The status bar is never given the light appearance, whatever darkTheme is. Only the
            // navigation bar follows the theme: darkTheme false gives light navigation bars.
            controller.setAppearanceLightStatusBars(false);
            if (window != null) {
                int argb = android.graphics.Color.TRANSPARENT;
                window.setNavigationBarColor(argb);
            }
            controller.setAppearanceLightNavigationBars(!this.darkTheme);
        }
        return Unit.INSTANCE;
    }
}
