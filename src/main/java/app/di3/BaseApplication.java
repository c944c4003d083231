package app.di3;

import android.app.Application;

public abstract class BaseApplication extends Application
    implements
        Ah.b_2 {
    /**
     * Makes the guarded block in onCreate run at most once per instance.
     */
    public boolean initialized = false;
    public final xh.c_2 componentManager =
            new xh.c_2(
                    new Object() {
            }
            );

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // Throws ClassCastException if the manager's component is not an ApplicationInjector.
            ApplicationInjector injector = (ApplicationInjector) componentManager.a();
            com.veldelix.focs.Application application = (com.veldelix.focs.Application) this;
            // getClass() throws NullPointerException when injector is null; no injection call
            // follows.
            injector.getClass();
        }
        // Runs after the guarded block, so the component is obtained before platform setup
        // continues.
        super.onCreate();
    }
}
