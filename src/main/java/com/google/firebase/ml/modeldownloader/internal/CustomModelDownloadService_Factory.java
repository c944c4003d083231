/*
 * Builds CustomModelDownloadService objects for dependency injection. The constructor stores six
 * javax.inject providers, and get() resolves each one and hands the values to newInstance, which
 * calls the service constructor. The installations dependency is kept as a Firebase Provider, so
 * the graph resolves only that wrapper and the FirebaseInstallationsApi itself is fetched later by
 * the service. create() is a static shortcut to the constructor.
 */
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.ml.modeldownloader.CustomModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;


@ScopeMetadata
@QualifierMetadata("com.google.firebase.annotations.concurrent.Blocking")
@DaggerGenerated
public final class CustomModelDownloadService_Factory implements Factory<CustomModelDownloadService> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<FirebaseOptions> optionsProvider;

  /**
   * Doubly wrapped: the outer javax.inject provider yields a Firebase Provider, which is passed on
   * unresolved.
   */
  private final javax.inject.Provider<Provider<FirebaseInstallationsApi>> installationsApiProvider;

  private final javax.inject.Provider<FirebaseMlLogger> eventLoggerProvider;

  private final javax.inject.Provider<CustomModel.Factory> modelFactoryProvider;

  private final javax.inject.Provider<Executor> blockingExecutorProvider;

  public CustomModelDownloadService_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseOptions> optionsProvider,
      javax.inject.Provider<Provider<FirebaseInstallationsApi>> installationsApiProvider,
      javax.inject.Provider<FirebaseMlLogger> eventLoggerProvider, javax.inject.Provider<CustomModel.Factory> modelFactoryProvider,
      javax.inject.Provider<Executor> blockingExecutorProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
    this.installationsApiProvider = installationsApiProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
  }

  @Override
  public CustomModelDownloadService get() {
    // Providers are resolved left to right in constructor-parameter order, so a provider that
    // throws stops construction before the service constructor runs.
    return newInstance(contextProvider.get(), optionsProvider.get(), installationsApiProvider.get(), eventLoggerProvider.get(), modelFactoryProvider.get(), blockingExecutorProvider.get());
  }

  /**
   * Static entry point for generated component code; it only wraps the providers and resolves none
   * of them.
   */
  public static CustomModelDownloadService_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseOptions> optionsProvider,
      javax.inject.Provider<Provider<FirebaseInstallationsApi>> installationsApiProvider,
      javax.inject.Provider<FirebaseMlLogger> eventLoggerProvider, javax.inject.Provider<CustomModel.Factory> modelFactoryProvider,
      javax.inject.Provider<Executor> blockingExecutorProvider) {
    return new CustomModelDownloadService_Factory(contextProvider, optionsProvider, installationsApiProvider, eventLoggerProvider, modelFactoryProvider, blockingExecutorProvider);
  }

  /**
   * Takes already resolved values, so callers outside the graph can build the service directly;
   * the arguments pass through unchanged and in the same order.
   */
  public static CustomModelDownloadService newInstance(Context context, FirebaseOptions options,
      Provider<FirebaseInstallationsApi> installationsApiProvider, FirebaseMlLogger eventLogger,
      CustomModel.Factory modelFactory, Executor blockingExecutor) {
    return new CustomModelDownloadService(context, options, installationsApiProvider, eventLogger, modelFactory, blockingExecutor);
  }
}
