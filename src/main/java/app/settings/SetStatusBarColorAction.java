/*
 * Makes the status and navigation bars transparent, giving both the light appearance when
 * darkTheme is false and the dark one when it is true.
 */
package app.settings;

import androidx.core.view.WindowInsetsControllerCompat;
import android.view.Window;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStatusBarColorAction implements Function0 {
    public final WindowInsetsControllerCompat controller;
    public final Window window;
    public final boolean darkTheme;

    public SetStatusBarColorAction(WindowInsetsControllerCompat controller, Window window, boolean darkTheme) {
        this.controller = controller;
        this.window = window;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke() {
        WindowInsetsControllerCompat controller = this.controller;
        // Only the controller is checked for null. The window is used directly, so callers must
        // supply a window whenever they supply a controller.
        if (controller != null) {
            int argb = android.graphics.Color.TRANSPARENT;
            Window window = this.window;
            window.setStatusBarColor(argb);
            // One flag drives both bars, so darkTheme true gives false for each.
            boolean lightBars = !this.darkTheme;
            controller.setAppearanceLightStatusBars(lightBars);
            window.setNavigationBarColor(argb);
            controller.setAppearanceLightNavigationBars(lightBars);
        }
        return Unit.INSTANCE;
    }
}
