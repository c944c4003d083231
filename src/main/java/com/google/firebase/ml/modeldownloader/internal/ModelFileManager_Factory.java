/*
 * Builds ModelFileManager objects for Dagger injection. The constructor stores three providers,
 * and get() resolves one value from each and hands them, in constructor order, to newInstance. The
 * static create method wraps the providers in a new factory, and newInstance builds a manager from
 * values that are already resolved.
 */
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class ModelFileManager_Factory implements Factory<ModelFileManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<String> persistenceKeyProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ModelFileManager_Factory(Provider<Context> applicationContextProvider,
      Provider<String> persistenceKeyProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.persistenceKeyProvider = persistenceKeyProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public ModelFileManager get() {
    // Each call resolves every provider again and constructs a new ModelFileManager, because this
    // method caches nothing; any singleton reuse comes from how the injector scopes this binding.
    return newInstance(applicationContextProvider.get(), persistenceKeyProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static ModelFileManager_Factory create(
      Provider<Context> applicationContextProvider, Provider<String> persistenceKeyProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ModelFileManager_Factory(applicationContextProvider, persistenceKeyProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Argument order must match the ModelFileManager constructor, because get() passes the resolved
   * values straight through in this order.
   */
  public static ModelFileManager newInstance(Context applicationContext,
      String persistenceKey, SharedPreferencesUtil sharedPreferencesUtil) {
    return new ModelFileManager(applicationContext, persistenceKey, sharedPreferencesUtil);
  }
}
