/*
 * Creates FirebaseMlLogger instances for injection from five providers. get() resolves the
 * options, shared-preferences helper and event sender right away but passes the two String
 * providers through unresolved, so the package name and version code are looked up only when the
 * logger asks for them. newInstance mirrors that split in its signature, and create() only wraps
 * the providers into a new factory.
 */
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseOptions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FirebaseMlLogger_Factory implements Factory<FirebaseMlLogger> {
  private final Provider<FirebaseOptions> optionsProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<DataTransportMlEventSender> eventSenderProvider;

  private final Provider<String> appPackageNameProvider;

  private final Provider<String> appVersionCodeProvider;

  public FirebaseMlLogger_Factory(Provider<FirebaseOptions> optionsProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<DataTransportMlEventSender> eventSenderProvider,
      Provider<String> appPackageNameProvider, Provider<String> appVersionCodeProvider) {
    this.optionsProvider = optionsProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.appPackageNameProvider = appPackageNameProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
  }

  @Override
  public FirebaseMlLogger get() {
    // Three providers are resolved in argument order, so a failure in any of them aborts before
    // the logger is built; the String providers cannot fail here because they are never called.
    return newInstance(optionsProvider.get(), sharedPreferencesUtilProvider.get(), eventSenderProvider.get(), appPackageNameProvider, appVersionCodeProvider);
  }

  public static FirebaseMlLogger_Factory create(Provider<FirebaseOptions> optionsProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<DataTransportMlEventSender> eventSenderProvider,
      Provider<String> appPackageNameProvider, Provider<String> appVersionCodeProvider) {
    return new FirebaseMlLogger_Factory(optionsProvider, sharedPreferencesUtilProvider, eventSenderProvider, appPackageNameProvider, appVersionCodeProvider);
  }

  public static FirebaseMlLogger newInstance(FirebaseOptions options,
      SharedPreferencesUtil sharedPreferencesUtil, DataTransportMlEventSender eventSender,
      Provider<String> appPackageName, Provider<String> appVersionCode) {
    return new FirebaseMlLogger(options, sharedPreferencesUtil, eventSender, appPackageName, appVersionCode);
  }
}
