/*
 * Supplies SharedPreferencesUtil objects for Dagger. It keeps providers for the FirebaseApp and
 * the CustomModel.Factory, and get() resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.modeldownloader.CustomModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  private final Provider<FirebaseApp> firebaseAppProvider;

  private final Provider<CustomModel.Factory> modelFactoryProvider;

  public SharedPreferencesUtil_Factory(Provider<FirebaseApp> firebaseAppProvider,
      Provider<CustomModel.Factory> modelFactoryProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    // Both providers are queried on every call, so each get() yields a fresh
    // SharedPreferencesUtil; this factory holds no instance of its own.
    return newInstance(firebaseAppProvider.get(), modelFactoryProvider.get());
  }

  public static SharedPreferencesUtil_Factory create(
      Provider<FirebaseApp> firebaseAppProvider,
      Provider<CustomModel.Factory> modelFactoryProvider) {
    return new SharedPreferencesUtil_Factory(firebaseAppProvider, modelFactoryProvider);
  }

  /**
   * Builds directly from resolved values, with no provider lookup involved.
   */
  public static SharedPreferencesUtil newInstance(FirebaseApp firebaseApp,
      CustomModel.Factory modelFactory) {
    return new SharedPreferencesUtil(firebaseApp, modelFactory);
  }
}
