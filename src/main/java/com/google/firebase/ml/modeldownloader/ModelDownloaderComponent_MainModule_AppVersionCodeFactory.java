package com.google.firebase.ml.modeldownloader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the Named-qualified version code of the app, looked up from its package name.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ModelDownloaderComponent_MainModule_AppVersionCodeFactory implements Factory<String> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<String> appPackageNameProvider;

  public ModelDownloaderComponent_MainModule_AppVersionCodeFactory(
      Provider<Context> applicationContextProvider, Provider<String> appPackageNameProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appPackageNameProvider = appPackageNameProvider;
  }

  @Override
  public String get() {
    return appVersionCode(applicationContextProvider.get(), appPackageNameProvider.get());
  }

  public static ModelDownloaderComponent_MainModule_AppVersionCodeFactory create(
      Provider<Context> applicationContextProvider, Provider<String> appPackageNameProvider) {
    return new ModelDownloaderComponent_MainModule_AppVersionCodeFactory(applicationContextProvider, appPackageNameProvider);
  }

  public static String appVersionCode(Context applicationContext, String appPackageName) {
    return Preconditions.checkNotNullFromProvides(ModelDownloaderComponent.MainModule.appVersionCode(applicationContext, appPackageName));
  }
}
