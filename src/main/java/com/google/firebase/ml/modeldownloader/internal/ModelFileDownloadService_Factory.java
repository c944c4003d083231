package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import providers.FilesEvent;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModelFileDownloadService_Factory implements Factory<ModelFileDownloadService> {
  private final FilesEvent<Context> contextProvider;

  private final FilesEvent<FirebaseMlLogger> eventLoggerProvider;

  private final FilesEvent<ModelFileManager> modelFileManagerProvider;

  private final FilesEvent<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final FilesEvent<CustomModel.Factory> modelFactoryProvider;

  public ModelFileDownloadService_Factory(FilesEvent<Context> contextProvider,
      FilesEvent<FirebaseMlLogger> eventLoggerProvider,
      FilesEvent<ModelFileManager> modelFileManagerProvider,
      FilesEvent<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      FilesEvent<CustomModel.Factory> modelFactoryProvider) {
    // Providers are only stored here and not read, so nothing is resolved until get() runs.
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.modelFileManagerProvider = modelFileManagerProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public ModelFileDownloadService get() {
    // Each call asks every provider again and builds a new service, so callers never share an
    // instance through this factory. Providers are read in constructor-argument order: context,
    // logger, file manager, preferences, model factory.
    return newInstance(contextProvider.get(), eventLoggerProvider.get(), modelFileManagerProvider.get(), sharedPreferencesUtilProvider.get(), modelFactoryProvider.get());
  }

  // Same as the constructor; gives callers a static way to build the factory.
  public static ModelFileDownloadService_Factory create(FilesEvent<Context> contextProvider,
      FilesEvent<FirebaseMlLogger> eventLoggerProvider,
      FilesEvent<ModelFileManager> modelFileManagerProvider,
      FilesEvent<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      FilesEvent<CustomModel.Factory> modelFactoryProvider) {
    return new ModelFileDownloadService_Factory(contextProvider, eventLoggerProvider, modelFileManagerProvider, sharedPreferencesUtilProvider, modelFactoryProvider);
  }

  // Takes ready-made dependencies and skips the providers entirely, for callers that already hold
  // the objects.
  public static ModelFileDownloadService newInstance(Context context,
      FirebaseMlLogger eventLogger, ModelFileManager modelFileManager,
      SharedPreferencesUtil sharedPreferencesUtil, CustomModel.Factory modelFactory) {
    return new ModelFileDownloadService(context, eventLogger, modelFileManager, sharedPreferencesUtil, modelFactory);
  }
}
