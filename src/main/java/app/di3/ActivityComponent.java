package app.di3;

import fragment.FragmentFactory;

public final class ActivityComponent extends ServiceComponentBase {
  public final FocsComponent appModule;
  /**
   * Points at this instance and is passed on to FragmentFactory in a().
   */
  public final ActivityComponent component = this;

  public final Bh.d_2<sh.a_2> sharedProvider;

  public ActivityComponent(FocsComponent appModule) {
    this.appModule = appModule;
    // Wrapped once per component; b() always reads through this wrapper instead of calling the
    // factory directly.
    this.sharedProvider = Bh.a_2.a(new SharedDependencyFactory<>());
  }

  @Override
  public FragmentFactory a() {
    return new FragmentFactory(appModule, component);
  }

  @Override
  public sh.a_2 b() {
    return sharedProvider.get();
  }

  public static final class SharedDependencyFactory<T> implements Bh.d_2<T> {
    @Override
    public T get() {
      // Builds a wh.e_2 whatever T is, so every T this is used with must be a supertype of wh.e_2.
      return (T) new wh.e_2();
    }
  }
}
