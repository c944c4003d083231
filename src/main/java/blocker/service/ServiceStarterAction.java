/*
 * Composable content lambda that draws BlockRow from seven values captured at construction: stored
 * settings, a state, two view models, an enabled flag, a foreground service and an intent. Every
 * field is final, so each pass through the same instance hands BlockRow the same objects, and new
 * values need a new ServiceStarterAction.
 */
package blocker.service;

import kotlin.jvm.functions.Function2;
import app.schedule.StoredSettings;
import app.blocker.viewmodel2.GBlockerViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;
import eventsystem.EventSystemViewModel;
import android.content.Intent;
import kotlin.Unit;

public final class ServiceStarterAction implements Function2 {
    public final StoredSettings settings;
    public final State state;
    public final EventSystemViewModel viewModel;
    /**
     * Captured as a primitive, so later changes to the caller's variable do not reach this action.
     */
    public final boolean enabled;
    public final GBlockerViewModel blockerViewModel;
    public final ForegroundService service;
    public final Intent intent;

    public ServiceStarterAction(StoredSettings settings, State state, EventSystemViewModel viewModel, boolean enabled, GBlockerViewModel blockerViewModel, ForegroundService service, Intent intent, int flags) {
        this.settings = settings;
        this.state = state;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.blockerViewModel = blockerViewModel;
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        ((Number)flagsArg).intValue();
        // The incoming flags are unboxed and dropped. BlockRow always gets RecomposeScopeImplKt.updateChangedFlags(1), whatever the
        // caller sent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BlockRowKt.BlockRow(this.settings, this.state, this.viewModel, this.enabled, this.blockerViewModel, this.service, this.intent, composer, changed);
        return Unit.INSTANCE;
    }
}
