package blocker.service;

import Fi.p_2;
import app.schedule.StoredSettings;
import app.blocker.viewmodel2.GBlockerViewModel;
import c0.i_2;
import c0.k1_2;
import c0.u_2;
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;
import eventsystem.EventSystemViewModel;
import android.content.Intent;
import ri.F_2;

public final class ServiceStarterAction implements p_2 {
    public final StoredSettings settings;
    public final k1_2 state;
    public final EventSystemViewModel viewModel;
    public final boolean enabled;
    public final GBlockerViewModel blockerViewModel;
    public final ForegroundService service;
    public final Intent intent;

    /**
     * flags is accepted but not stored.
     */
    public ServiceStarterAction(StoredSettings settings, k1_2 state, EventSystemViewModel viewModel, boolean enabled, GBlockerViewModel blockerViewModel, ForegroundService service, Intent intent, int flags) {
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
        i_2 composer = (i_2)composerArg;
        ((Number)flagsArg).intValue();
        // The incoming flags are unboxed and dropped. BlockRow always gets u_2.a(1), whatever the
        // caller sent.
        int changed = u_2.a(1);
        BlockRowKt.BlockRow(this.settings, this.state, this.viewModel, this.enabled, this.blockerViewModel, this.service, this.intent, composer, changed);
        return F_2.a;
    }
}
