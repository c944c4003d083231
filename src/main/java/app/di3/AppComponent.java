package app.di3;

import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.FCSFileOpen;

import com.google.common.collect.ImmutableMap;
import com.veldelix.focs.FocsComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import lifecycle.LifecycleHelper;

/**
 * Stores no dependencies of its own. Every accessor builds new objects from the two parents on
 * each call.
 */
public final class AppComponent extends BaseComponent {
  public final FocsComponent appModule;
  public final ActivityComponent component;

  public AppComponent(FocsComponent appModule, ActivityComponent component) {
    this.appModule = appModule;
    this.component = component;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new map via b() and a new helper, so two calls never return the same
    // instances.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        new LifecycleHelper(appModule, component));
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The 30 here and in the builder equals the number of keys added below. Change all three
    // together when a key is added or removed.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(30);
    // All thirty entries carry the value true, and the key strings are used exactly as written.
    builder.put("eb.c", true);
    builder.put("U9.h", true);
    builder.put("Ka.n", true);
    builder.put("Pc.D", true);
    builder.put("X9.u", true);
    builder.put("Jc.j", true);
    builder.put("i9.m", true);
    builder.put("da.c", true);
    builder.put("sc.d", true);
    builder.put("na.A", true);
    builder.put("N9.C", true);
    builder.put("jd.c", true);
    builder.put("bd.f", true);
    builder.put("ed.r", true);
    builder.put("ta.l", true);
    builder.put("qb.B", true);
    builder.put("ha.n", true);
    builder.put("jd.g", true);
    builder.put("Kb.c", true);
    builder.put("Yb.c", true);
    builder.put("Jb.f", true);
    builder.put("cc.f", true);
    builder.put("Ca.n", true);
    builder.put("za.d", true);
    builder.put("Vc.g", true);
    builder.put("m9.o", true);
    builder.put("La.i", true);
    builder.put("Fc.c", true);
    builder.put("Ra.n", true);
    builder.put("Yc.a", true);
    ImmutableMap<String, Boolean> map = builder.buildOrThrow();
    return LazyClassKeyMap.of(map);
  }

  @Override
  public void injectFileOpen(FCSFileOpen fileOpen) {
    // Takes a new result from performSecureFlow on every call, overwriting any earlier value.
    fileOpen.getPerformSecureFlowUseCase = appModule.performSecureFlow();
  }

  @Override
  public LifecycleHelper getViewModelComponentBuilder() {
    // Same construction as inside a(), but a separate instance.
    return new LifecycleHelper(appModule, component);
  }
}
