/*
 * Builds the application's dependency component through the component manager when it is first
 * asked for. onCreate performs one-time casts and a null check on that component, then calls the
 * framework's onCreate.
 */
package app.di3;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ApplicationInjector;

public abstract class BaseApplication extends Application
    implements
        GeneratedComponentManager<Object> {
    public boolean initialized = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                @Override
                public Object get() {
                    // The manager calls this supplier to build the component, passing this
                    // application in.
                    return new com.veldelix.focs.FocsComponentImpl(BaseApplication.this);
                }
            }
            );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits this block to the first onCreate call; later calls go straight to
        // super.onCreate().
        if (!initialized) {
            initialized = true;
            ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
            com.veldelix.focs.Application application = (com.veldelix.focs.Application) this;
            // getClass() throws NullPointerException if the component is null; the result itself
            // is discarded.
            injector.getClass();
        }
        super.onCreate();
    }
}
