package com.google.firebase.ml.modeldownloader;

import com.google.firebase.FirebaseApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the Named-qualified persistence key of the Firebase app, under which model files are
 * kept.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ModelDownloaderComponent_MainModule_PersistenceKeyFactory implements Factory<String> {
  private final Provider<FirebaseApp> firebaseAppProvider;

  public ModelDownloaderComponent_MainModule_PersistenceKeyFactory(Provider<FirebaseApp> firebaseAppProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public String get() {
    return persistenceKey(firebaseAppProvider.get());
  }

  public static ModelDownloaderComponent_MainModule_PersistenceKeyFactory create(Provider<FirebaseApp> firebaseAppProvider) {
    return new ModelDownloaderComponent_MainModule_PersistenceKeyFactory(firebaseAppProvider);
  }

  public static String persistenceKey(FirebaseApp firebaseApp) {
    return Preconditions.checkNotNullFromProvides(ModelDownloaderComponent.MainModule.persistenceKey(firebaseApp));
  }
}
