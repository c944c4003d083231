/*
 * Provides activity-level objects from the application module: a new FragmentFactory on each
 * builder call, and one lazily created retained lifecycle per instance that is reused on every
 * later request.
 */
package app.di3;

import com.veldelix.focs.FocsComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import fragment.FragmentFactory;

public final class ActivityComponent extends ServiceComponentBase {
  public final FocsComponent appModule;
  /**
   * Self-reference passed, together with the app module, to each FragmentFactory.
   */
  public final ActivityComponent component = this;

  public final Provider<ActivityRetainedLifecycle> sharedProvider;

  public ActivityComponent(FocsComponent appModule) {
    this.appModule = appModule;
    // DoubleCheck memoizes the factory, so the first get() builds the RetainedLifecycleImpl and
    // later calls return that same object.
    this.sharedProvider = DoubleCheck.provider(new SharedDependencyFactory<>());
  }

  @Override
  public FragmentFactory activityComponentBuilder() {
    return new FragmentFactory(appModule, component);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return sharedProvider.get();
  }

  public static final class SharedDependencyFactory<T> implements Provider<T> {
    @Override
    public T get() {
      // Builds a RetainedLifecycleImpl whatever T is, so every T this is used with must be a supertype of it.
      return (T) new RetainedLifecycleImpl();
    }
  }
}
