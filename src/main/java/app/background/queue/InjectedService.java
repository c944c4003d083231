package app.background.queue;

import android.app.Service;

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService;

public abstract class InjectedService extends Service implements Ah.b_2 {
    public volatile xh.e_2 component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked: the volatile field lets later callers skip the lock once the component
        // exists.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new xh.e_2(this);
                }
            }
        }

        return this.component.a();
    }

    @Override
    public void onCreate() {
        // Injects once, before super.onCreate. The cast requires this to be a
        // BackgroundJobService.
        if (!this.injected) {
            this.injected = true;
            ServiceInjector serviceInjector = (ServiceInjector) a();
            serviceInjector.inject((BackgroundJobService) this);
        }

        super.onCreate();
    }
}
