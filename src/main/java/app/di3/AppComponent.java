package app.di3;

import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.FCSFileOpen;

import lifecycle.LifecycleHelper;

import og.K_2;
import og.v_2;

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
  public wh.a_2.b_2 a() {
    // Each call builds a new map via b() and a new helper, so two calls never return the same
    // instances.
    return new wh.a_2.b_2(b(),
        new LifecycleHelper(appModule, component));
  }

  @Override
  public Bh.b_2 b() {
    // The 30 here and in the builder equals the number of keys added below. Change all three
    // together when a key is added or removed.
    Ci.i_2.m(30, "expectedSize");
    v_2.a_2 builder = new v_2.a_2<>(30);
    // All thirty entries carry the value true, and the key strings are used exactly as written.
    builder.b("eb.c", true);
    builder.b("U9.h", true);
    builder.b("Ka.n", true);
    builder.b("Pc.D", true);
    builder.b("X9.u", true);
    builder.b("Jc.j", true);
    builder.b("i9.m", true);
    builder.b("da.c", true);
    builder.b("sc.d", true);
    builder.b("na.A", true);
    builder.b("N9.C", true);
    builder.b("jd.c", true);
    builder.b("bd.f", true);
    builder.b("ed.r", true);
    builder.b("ta.l", true);
    builder.b("qb.B", true);
    builder.b("ha.n", true);
    builder.b("jd.g", true);
    builder.b("Kb.c", true);
    builder.b("Yb.c", true);
    builder.b("Jb.f", true);
    builder.b("cc.f", true);
    builder.b("Ca.n", true);
    builder.b("za.d", true);
    builder.b("Vc.g", true);
    builder.b("m9.o", true);
    builder.b("La.i", true);
    builder.b("Fc.c", true);
    builder.b("Ra.n", true);
    builder.b("Yc.a", true);
    K_2 map = builder.a();
    return new Bh.b_2<>(map);
  }

  @Override
  public void injectFileOpen(FCSFileOpen fileOpen) {
    // Takes a new result from performSecureFlow on every call, overwriting any earlier value.
    fileOpen.secureFlow = appModule.performSecureFlow();
  }

  @Override
  public LifecycleHelper d() {
    // Same construction as inside a(), but a separate instance.
    return new LifecycleHelper(appModule, component);
  }
}
