package com.google.firebase.ml.modeldownloader;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the FirebaseOptions of the Firebase app, read again on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelDownloaderComponent_MainModule_FirebaseOptionsFactory implements Factory<FirebaseOptions> {
  private final Provider<FirebaseApp> firebaseAppProvider;

  public ModelDownloaderComponent_MainModule_FirebaseOptionsFactory(Provider<FirebaseApp> firebaseAppProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public FirebaseOptions get() {
    return firebaseOptions(firebaseAppProvider.get());
  }

  public static ModelDownloaderComponent_MainModule_FirebaseOptionsFactory create(Provider<FirebaseApp> firebaseAppProvider) {
    return new ModelDownloaderComponent_MainModule_FirebaseOptionsFactory(firebaseAppProvider);
  }

  public static FirebaseOptions firebaseOptions(FirebaseApp firebaseApp) {
    return Preconditions.checkNotNullFromProvides(ModelDownloaderComponent.MainModule.firebaseOptions(firebaseApp));
  }
}
