package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import inject.FilesEvent;

/**
 * The Named qualifier separates the two String bindings, package name and version code. As with
 * the Singleton scope, nothing here caches, so each get() builds a new logger.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FirebaseMlLogger_Factory implements Factory<FirebaseMlLogger> {
  private final FilesEvent<FirebaseOptions> optionsProvider;

  private final FilesEvent<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final FilesEvent<DataTransportMlEventSender> eventSenderProvider;

  /**
   * Has the same type as appPackageNameProvider, so swapping the two anywhere still compiles but
   * silently mixes up the values. Keep the argument order.
   */
  private final FilesEvent<String> appPackageNameProvider;

  private final FilesEvent<String> appVersionCodeProvider;

  public FirebaseMlLogger_Factory(FilesEvent<FirebaseOptions> optionsProvider,
      FilesEvent<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      FilesEvent<DataTransportMlEventSender> eventSenderProvider,
      FilesEvent<String> appPackageNameProvider, FilesEvent<String> appVersionCodeProvider) {
    this.optionsProvider = optionsProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.appPackageNameProvider = appPackageNameProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
  }

  @Override
  public FirebaseMlLogger get() {
    // Only the first three dependencies are resolved here. The two String providers are forwarded
    // unresolved, so the logger receives providers rather than strings.
    return newInstance(optionsProvider.get(), sharedPreferencesUtilProvider.get(), eventSenderProvider.get(), appPackageNameProvider, appVersionCodeProvider);
  }

  public static FirebaseMlLogger_Factory create(FilesEvent<FirebaseOptions> optionsProvider,
      FilesEvent<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      FilesEvent<DataTransportMlEventSender> eventSenderProvider,
      FilesEvent<String> appPackageNameProvider, FilesEvent<String> appVersionCodeProvider) {
    return new FirebaseMlLogger_Factory(optionsProvider, sharedPreferencesUtilProvider, eventSenderProvider, appPackageNameProvider, appVersionCodeProvider);
  }

  public static FirebaseMlLogger newInstance(FirebaseOptions options,
      SharedPreferencesUtil sharedPreferencesUtil, DataTransportMlEventSender eventSender,
      FilesEvent<String> appPackageName, FilesEvent<String> appVersionCode) {
    return new FirebaseMlLogger(options, sharedPreferencesUtil, eventSender, appPackageName, appVersionCode);
  }
}
