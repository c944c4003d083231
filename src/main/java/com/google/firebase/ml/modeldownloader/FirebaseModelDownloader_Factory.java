/*
 * Builds FirebaseModelDownloader objects for Dagger. The factory holds one Provider for each
 * constructor dependency. Each call to get() asks every provider for a value and passes all nine,
 * in constructor order, to newInstance, which calls the FirebaseModelDownloader constructor.
 * create() wraps a set of providers in a new factory, while newInstance() builds the object
 * straight from dependencies that are already resolved.
 */
package com.google.firebase.ml.modeldownloader;

import com.google.firebase.FirebaseOptions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.firebase.ml.modeldownloader.internal.CustomModelDownloadService;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil;

import javax.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Two qualifier names are recorded here because two dependencies share the type Executor, so only
 * a qualifier can tell the background executor apart from the blocking one.
 */
@ScopeMetadata
@QualifierMetadata({"com.google.firebase.annotations.concurrent.Background", "com.google.firebase.annotations.concurrent.Blocking"})
@DaggerGenerated
public final class FirebaseModelDownloader_Factory implements Factory<FirebaseModelDownloader> {
  // The providers are stored and only called inside get(), so no dependency is resolved while the
  // factory is being built.
  private final Provider<FirebaseOptions> firebaseOptionsProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<ModelFileDownloadService> fileDownloadServiceProvider;

  private final Provider<CustomModelDownloadService> modelDownloadServiceProvider;

  private final Provider<ModelFileManager> fileManagerProvider;

  private final Provider<FirebaseMlLogger> eventLoggerProvider;

  private final Provider<Executor> bgExecutorProvider;

  // This has the same type as bgExecutorProvider, so passing the two in swapped order still
  // compiles but hands each executor to the wrong role.
  private final Provider<Executor> blockingExecutorProvider;

  private final Provider<CustomModel.Factory> modelFactoryProvider;

  // Parameter order here must match create() and the FirebaseModelDownloader constructor, because
  // create() forwards its arguments by position.
  public FirebaseModelDownloader_Factory(Provider<FirebaseOptions> firebaseOptionsProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<ModelFileDownloadService> fileDownloadServiceProvider,
      Provider<CustomModelDownloadService> modelDownloadServiceProvider,
      Provider<ModelFileManager> fileManagerProvider,
      Provider<FirebaseMlLogger> eventLoggerProvider, Provider<Executor> bgExecutorProvider,
      Provider<Executor> blockingExecutorProvider,
      Provider<CustomModel.Factory> modelFactoryProvider) {
    this.firebaseOptionsProvider = firebaseOptionsProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.fileDownloadServiceProvider = fileDownloadServiceProvider;
    this.modelDownloadServiceProvider = modelDownloadServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.bgExecutorProvider = bgExecutorProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public FirebaseModelDownloader get() {
    // Each provider's get() is called once for each call of this method, so how many objects
    // result depends on how each provider behaves. Argument order must match newInstance exactly;
    // for example, swapping the two Executor arguments would not be caught by the compiler.
    return newInstance(firebaseOptionsProvider.get(), sharedPreferencesUtilProvider.get(), fileDownloadServiceProvider.get(), modelDownloadServiceProvider.get(), fileManagerProvider.get(), eventLoggerProvider.get(), bgExecutorProvider.get(), blockingExecutorProvider.get(), modelFactoryProvider.get());
  }

  // Static entry point that lets callers build the factory without using the constructor; it only
  // forwards the nine providers.
  public static FirebaseModelDownloader_Factory create(
      Provider<FirebaseOptions> firebaseOptionsProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<ModelFileDownloadService> fileDownloadServiceProvider,
      Provider<CustomModelDownloadService> modelDownloadServiceProvider,
      Provider<ModelFileManager> fileManagerProvider,
      Provider<FirebaseMlLogger> eventLoggerProvider, Provider<Executor> bgExecutorProvider,
      Provider<Executor> blockingExecutorProvider,
      Provider<CustomModel.Factory> modelFactoryProvider) {
    return new FirebaseModelDownloader_Factory(firebaseOptionsProvider, sharedPreferencesUtilProvider, fileDownloadServiceProvider, modelDownloadServiceProvider, fileManagerProvider, eventLoggerProvider, bgExecutorProvider, blockingExecutorProvider, modelFactoryProvider);
  }

  // Builds the downloader from values that are already resolved, with no null checks of its own,
  // so any null argument goes straight to the constructor.
  public static FirebaseModelDownloader newInstance(FirebaseOptions firebaseOptions,
      SharedPreferencesUtil sharedPreferencesUtil,
      ModelFileDownloadService fileDownloadService,
      CustomModelDownloadService modelDownloadService, ModelFileManager fileManager,
      FirebaseMlLogger eventLogger, Executor bgExecutor, Executor blockingExecutor,
      CustomModel.Factory modelFactory) {
    return new FirebaseModelDownloader(firebaseOptions, sharedPreferencesUtil, fileDownloadService, modelDownloadService, fileManager, eventLogger, bgExecutor, blockingExecutor, modelFactory);
  }
}
