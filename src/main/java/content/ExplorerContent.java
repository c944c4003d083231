package content;

import androidx.compose.runtime.Composer;
import app.activity2.FocsProcessorSplashScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The explorer activity's screen as a composable lambda: the splash screen for the intent's action
 * and address, with its default view model. kind is the lambda's index among the explorer's
 * composable bodies; the app builds only 4, this one.
 */
public final class ExplorerContent implements Function2 {
    public final int kind;
    public final String direction;
    public final String address;

    public ExplorerContent(int kind, String direction, String address) {
        this.kind = kind;
        this.direction = direction;
        this.address = address;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Default bit 4 leaves the view model to hiltViewModel().
            FocsProcessorSplashScreenKt.FocsProcessorSplashScreen(this.direction, this.address, null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
