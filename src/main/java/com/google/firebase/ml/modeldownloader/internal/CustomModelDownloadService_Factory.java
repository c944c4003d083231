package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import inject.FilesEvent;

/**
 * Builds a new CustomModelDownloadService on every get(). The empty scope means this class caches
 * no instance.
 */
@ScopeMetadata
@QualifierMetadata("com.google.firebase.annotations.concurrent.Blocking")
@DaggerGenerated
public final class CustomModelDownloadService_Factory implements Factory<CustomModelDownloadService> {
  private final FilesEvent<Context> contextProvider;

  private final FilesEvent<FirebaseOptions> optionsProvider;

  /**
   * The inner Provider is handed to the service as is, so building the service does not resolve
   * the installations API itself.
   */
  private final FilesEvent<Provider<FirebaseInstallationsApi>> installationsApiProvider;

  private final FilesEvent<FirebaseMlLogger> eventLoggerProvider;

  private final FilesEvent<CustomModel.Factory> modelFactoryProvider;

  /**
   * Injected under the Blocking qualifier named on the class, not under a plain Executor binding.
   */
  private final FilesEvent<Executor> blockingExecutorProvider;

  public CustomModelDownloadService_Factory(FilesEvent<Context> contextProvider,
      FilesEvent<FirebaseOptions> optionsProvider,
      FilesEvent<Provider<FirebaseInstallationsApi>> installationsApiProvider,
      FilesEvent<FirebaseMlLogger> eventLoggerProvider, FilesEvent<CustomModel.Factory> modelFactoryProvider,
      FilesEvent<Executor> blockingExecutorProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
    this.installationsApiProvider = installationsApiProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
  }

  @Override
  public CustomModelDownloadService get() {
    // Each call pulls all six dependencies fresh from their providers. They are passed in the
    // exact order that newInstance and the constructor declare.
    return newInstance(contextProvider.get(), optionsProvider.get(), installationsApiProvider.get(), eventLoggerProvider.get(), modelFactoryProvider.get(), blockingExecutorProvider.get());
  }

  public static CustomModelDownloadService_Factory create(FilesEvent<Context> contextProvider,
      FilesEvent<FirebaseOptions> optionsProvider,
      FilesEvent<Provider<FirebaseInstallationsApi>> installationsApiProvider,
      FilesEvent<FirebaseMlLogger> eventLoggerProvider, FilesEvent<CustomModel.Factory> modelFactoryProvider,
      FilesEvent<Executor> blockingExecutorProvider) {
    return new CustomModelDownloadService_Factory(contextProvider, optionsProvider, installationsApiProvider, eventLoggerProvider, modelFactoryProvider, blockingExecutorProvider);
  }

  public static CustomModelDownloadService newInstance(Context context, FirebaseOptions options,
      Provider<FirebaseInstallationsApi> installationsApiProvider, FirebaseMlLogger eventLogger,
      CustomModel.Factory modelFactory, Executor blockingExecutor) {
    return new CustomModelDownloadService(context, options, installationsApiProvider, eventLogger, modelFactory, blockingExecutor);
  }
}
