/*
 * Supplies the application's package name as a String binding tagged with a Named qualifier. It
 * takes a Context from its provider and passes it to
 * ModelDownloaderComponent.MainModule.appPackageName.
 */
package com.google.firebase.ml.modeldownloader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ModelDownloaderComponent_MainModule_AppPackageNameFactory implements Factory<String> {
  private final Provider<Context> applicationContextProvider;

  public ModelDownloaderComponent_MainModule_AppPackageNameFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched again on every call, so this factory caches nothing.
    return appPackageName(applicationContextProvider.get());
  }

  public static ModelDownloaderComponent_MainModule_AppPackageNameFactory create(
      Provider<Context> applicationContextProvider) {
    return new ModelDownloaderComponent_MainModule_AppPackageNameFactory(applicationContextProvider);
  }

  public static String appPackageName(Context applicationContext) {
    // checkNotNullFromProvides throws if the module method returns null, so a null package name
    // never reaches anything that depends on it.
    return Preconditions.checkNotNullFromProvides(ModelDownloaderComponent.MainModule.appPackageName(applicationContext));
  }
}
