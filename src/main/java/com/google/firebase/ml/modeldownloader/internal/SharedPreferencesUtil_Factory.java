package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import inject.FilesEvent;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  private final FilesEvent<FirebaseApp> firebaseAppProvider;

  private final FilesEvent<CustomModel.Factory> modelFactoryProvider;

  public SharedPreferencesUtil_Factory(FilesEvent<FirebaseApp> firebaseAppProvider,
      FilesEvent<CustomModel.Factory> modelFactoryProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    // Each call fetches both FilesEvent values and returns a new SharedPreferencesUtil. No
    // instance is kept here.
    return newInstance(firebaseAppProvider.get(), modelFactoryProvider.get());
  }

  /**
   * Only stores the two FilesEvent references. Nothing is fetched until get() runs.
   */
  public static SharedPreferencesUtil_Factory create(
      FilesEvent<FirebaseApp> firebaseAppProvider,
      FilesEvent<CustomModel.Factory> modelFactoryProvider) {
    return new SharedPreferencesUtil_Factory(firebaseAppProvider, modelFactoryProvider);
  }

  /**
   * Takes plain values, so an instance can be built without any FilesEvent. Neither argument is
   * checked for null here.
   */
  public static SharedPreferencesUtil newInstance(FirebaseApp firebaseApp,
      CustomModel.Factory modelFactory) {
    return new SharedPreferencesUtil(firebaseApp, modelFactory);
  }
}
