/*
 * Builds ModelFileDownloadService objects for Dagger from five injected providers. The constructor
 * only stores the providers. Each get() call asks every provider for a value at that moment and
 * passes all five to newInstance, in the order the service constructor takes them. create is a
 * static way to obtain the factory, and newInstance builds a service straight from ready values
 * without providers.
 */
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.ml.modeldownloader.CustomModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
  // Each provider field is final and read only in get(), so the factory holds no other state
  // between calls.
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseMlLogger> eventLoggerProvider;

  private final Provider<ModelFileManager> modelFileManagerProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<CustomModel.Factory> modelFactoryProvider;

  public ModelFileDownloadService_Factory(Provider<Context> contextProvider,
      Provider<FirebaseMlLogger> eventLoggerProvider,
      Provider<ModelFileManager> modelFileManagerProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<CustomModel.Factory> modelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.modelFileManagerProvider = modelFileManagerProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public ModelFileDownloadService get() {
    // Providers are resolved on each call rather than when the factory is built. Each provider
    // decides whether its dependency is shared or fresh, but the service itself is a new object
    // every time.
    return newInstance(contextProvider.get(), eventLoggerProvider.get(), modelFileManagerProvider.get(), sharedPreferencesUtilProvider.get(), modelFactoryProvider.get());
  }

  public static ModelFileDownloadService_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseMlLogger> eventLoggerProvider,
      Provider<ModelFileManager> modelFileManagerProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<CustomModel.Factory> modelFactoryProvider) {
    return new ModelFileDownloadService_Factory(contextProvider, eventLoggerProvider, modelFileManagerProvider, sharedPreferencesUtilProvider, modelFactoryProvider);
  }

  // Argument order must match ModelFileDownloadService's constructor: context, logger, file
  // manager, preferences helper, model factory.
  public static ModelFileDownloadService newInstance(Context context,
      FirebaseMlLogger eventLogger, ModelFileManager modelFileManager,
      SharedPreferencesUtil sharedPreferencesUtil, CustomModel.Factory modelFactory) {
    return new ModelFileDownloadService(context, eventLogger, modelFileManager, sharedPreferencesUtil, modelFactory);
  }
}
