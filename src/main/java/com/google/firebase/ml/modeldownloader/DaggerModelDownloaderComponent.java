/*
 * Wires the model downloader's dependency graph. The Builder collects six required inputs,
 * rejecting nulls, and build() hands them to ModelDownloaderComponentImpl. Its constructor stores
 * them and calls initialize(), which links the providers in a set order. getModelDownloader() then
 * assembles a new FirebaseModelDownloader from those providers. Providers wrapped in DoubleCheck
 * give one shared instance per component: event sender, version code, logger, file manager and
 * SharedPreferencesUtil. Firebase options, package name, persistence key and both download
 * services are built again on each request.
 */
package com.google.firebase.ml.modeldownloader;

import com.google.android.datatransport.TransportFactory;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.google.firebase.ml.modeldownloader.internal.CustomModelDownloadService;
import com.google.firebase.ml.modeldownloader.internal.DataTransportMlEventSender;
import com.google.firebase.ml.modeldownloader.internal.DataTransportMlEventSender_Factory;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger_Factory;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService_Factory;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager_Factory;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil_Factory;


import java.util.concurrent.Executor;

/**
 * Only a holder for the builder and implementation; the private constructor below stops instances
 * from being made.
 */
@DaggerGenerated
final class DaggerModelDownloaderComponent {
  private DaggerModelDownloaderComponent() {
  }

  /**
   * Creates a new builder for {@link ModelDownloaderComponent}
   */
  public static ModelDownloaderComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each instance owns its own cached singletons, so two components built from the same inputs do
   * not share a logger, file manager or preferences helper.
   */
  public static final class ModelDownloaderComponentImpl implements ModelDownloaderComponent {
    private final FirebaseApp setFirebaseApp;

    private final Context setApplicationContext;

    private final Provider<FirebaseInstallationsApi> setFis;

    private final Executor setBlockingExecutor;

    private final Executor setBgExecutor;

    private final ModelDownloaderComponentImpl modelDownloaderComponentImpl = this;

    private dagger.internal.Provider<FirebaseApp> setFirebaseAppProvider;

    private dagger.internal.Provider<Context> setApplicationContextProvider;

    private dagger.internal.Provider<FirebaseOptions> firebaseOptionsProvider;

    private dagger.internal.Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    private dagger.internal.Provider<DataTransportMlEventSender> dataTransportMlEventSenderProvider;

    private dagger.internal.Provider<String> appPackageNameProvider;

    private dagger.internal.Provider<String> appVersionCodeProvider;

    private dagger.internal.Provider<FirebaseMlLogger> firebaseMlLoggerProvider;

    private dagger.internal.Provider<String> persistenceKeyProvider;

    private dagger.internal.Provider<ModelFileManager> modelFileManagerProvider;

    private dagger.internal.Provider<Provider<TransportFactory>> setTransportFactoryProvider;

    private CustomModel_Factory customModelProvider;

    private dagger.internal.Provider<CustomModel.Factory> factoryProvider;

    private dagger.internal.Provider<ModelFileDownloadService> modelFileDownloadServiceProvider;

    /**
     * The plain fields are kept because the private helper methods and getModelDownloader read
     * them directly instead of going through providers.
     */
    private ModelDownloaderComponentImpl(Context setApplicationContextParam,
        FirebaseApp setFirebaseAppParam, Provider<FirebaseInstallationsApi> setFisParam,
        Provider<TransportFactory> setTransportFactoryParam, Executor setBlockingExecutorParam,
        Executor setBgExecutorParam) {
      this.setFirebaseApp = setFirebaseAppParam;
      this.setApplicationContext = setApplicationContextParam;
      this.setFis = setFisParam;
      this.setBlockingExecutor = setBlockingExecutorParam;
      this.setBgExecutor = setBgExecutorParam;
      initialize(setApplicationContextParam, setFirebaseAppParam, setFisParam, setTransportFactoryParam, setBlockingExecutorParam, setBgExecutorParam);

    }

    /**
     * Calls the module factory on each use, so options are fetched again every time rather than
     * cached.
     */
    private FirebaseOptions firebaseOptions() {
      return ModelDownloaderComponent_MainModule_FirebaseOptionsFactory.firebaseOptions(setFirebaseApp);
    }

    /**
     * A new download service is made on every call, while the logger and CustomModel.Factory come
     * from the component's shared providers.
     */
    private CustomModelDownloadService customModelDownloadService() {
      return new CustomModelDownloadService(setApplicationContext, firebaseOptions(), setFis,firebaseMlLoggerProvider.get(),factoryProvider.get(),setBlockingExecutor);
    }

    /**
     * Builds its own instance directly rather than through modelFileDownloadServiceProvider; that
     * provider feeds only the CustomModel factory chain, so the two instances are separate objects
     * with the same dependencies.
     */
    private ModelFileDownloadService modelFileDownloadService() {
      return new ModelFileDownloadService(setApplicationContext, firebaseMlLoggerProvider.get(),modelFileManagerProvider.get(),sharedPreferencesUtilProvider.get(),factoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context setApplicationContextParam,
        final FirebaseApp setFirebaseAppParam, final Provider<FirebaseInstallationsApi> setFisParam,
        final Provider<TransportFactory> setTransportFactoryParam,
        final Executor setBlockingExecutorParam, final Executor setBgExecutorParam) {
      // InstanceFactory wraps the caller's objects so they can feed factories that take providers.
      this.setFirebaseAppProvider = InstanceFactory.create(setFirebaseAppParam);
      this.setApplicationContextProvider = InstanceFactory.create(setApplicationContextParam);
      this.firebaseOptionsProvider = ModelDownloaderComponent_MainModule_FirebaseOptionsFactory.create(setFirebaseAppProvider);
      // The logger and file manager need this provider before it can be built, because its real
      // factory needs CustomModel.Factory, which is created later. So it starts as an empty
      // placeholder, filled at the end of this method.
      this.sharedPreferencesUtilProvider = new DelegateFactory<>();
      this.setTransportFactoryProvider = InstanceFactory.<Provider<TransportFactory>>create(setTransportFactoryParam);
      // DoubleCheck makes the first get() create the sender and every later get() return that same
      // one.
      this.dataTransportMlEventSenderProvider = DoubleCheck.provider(DataTransportMlEventSender_Factory.create(setTransportFactoryProvider));
      this.appPackageNameProvider = ModelDownloaderComponent_MainModule_AppPackageNameFactory.create(setApplicationContextProvider);
      // The version code is computed once and cached, but the package name provider it reads from
      // is not cached and recomputes on each direct use.
      this.appVersionCodeProvider = DoubleCheck.provider(ModelDownloaderComponent_MainModule_AppVersionCodeFactory.create(setApplicationContextProvider, appPackageNameProvider));
      this.firebaseMlLoggerProvider = DoubleCheck.provider(FirebaseMlLogger_Factory.create(firebaseOptionsProvider, sharedPreferencesUtilProvider, dataTransportMlEventSenderProvider, appPackageNameProvider, appVersionCodeProvider));
      this.persistenceKeyProvider = ModelDownloaderComponent_MainModule_PersistenceKeyFactory.create(setFirebaseAppProvider);
      this.modelFileManagerProvider = DoubleCheck.provider(ModelFileManager_Factory.create(setApplicationContextProvider, persistenceKeyProvider, sharedPreferencesUtilProvider));
      // A second placeholder: the CustomModel chain reaches back to sharedPreferencesUtilProvider,
      // and SharedPreferencesUtil needs this factory.
      this.factoryProvider = new DelegateFactory<>();
      this.modelFileDownloadServiceProvider = ModelFileDownloadService_Factory.create(setApplicationContextProvider, firebaseMlLoggerProvider, modelFileManagerProvider, sharedPreferencesUtilProvider, factoryProvider);
      this.customModelProvider = CustomModel_Factory.create(modelFileDownloadServiceProvider);
      // This delegate is set before the next line so the preferences factory receives a provider
      // that is already wired. Nothing calls get() during initialize, so the still-empty
      // preferences placeholder inside the CustomModel chain is only resolved later, after both
      // delegates are set.
      DelegateFactory.setDelegate(factoryProvider, CustomModel_Factory_Impl.create(customModelProvider));
      DelegateFactory.setDelegate(sharedPreferencesUtilProvider, DoubleCheck.provider(SharedPreferencesUtil_Factory.create(setFirebaseAppProvider, factoryProvider)));
    }

    /**
     * Each call returns a new downloader, but all downloaders from one component share the cached
     * preferences helper, file manager, logger and CustomModel factory.
     */
    @Override
    public FirebaseModelDownloader getModelDownloader() {
      return new FirebaseModelDownloader(firebaseOptions(),sharedPreferencesUtilProvider.get(),modelFileDownloadService(),customModelDownloadService(),modelFileManagerProvider.get(),firebaseMlLoggerProvider.get(),setBgExecutor,setBlockingExecutor,factoryProvider.get());
    }
  }

  /**
   * Every setter rejects null at once with checkNotNull and returns the builder for chaining;
   * calling a setter twice simply replaces the earlier value.
   */
  public static final class Builder implements ModelDownloaderComponent.Builder {
    private Context setApplicationContext;

    private FirebaseApp setFirebaseApp;

    private Provider<FirebaseInstallationsApi> setFis;

    private Provider<TransportFactory> setTransportFactory;

    private Executor setBlockingExecutor;

    private Executor setBgExecutor;

    private Builder() {
    }

    @Override
    public Builder setApplicationContext(Context context) {
      this.setApplicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setFirebaseApp(FirebaseApp app) {
      this.setFirebaseApp = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder setBlockingExecutor(Executor executor) {
      this.setBlockingExecutor = Preconditions.checkNotNull(executor);
      return this;
    }

    @Override
    public Builder setBgExecutor(Executor executor) {
      this.setBgExecutor = Preconditions.checkNotNull(executor);
      return this;
    }

    @Override
    public Builder setFis(Provider<FirebaseInstallationsApi> provider) {
      this.setFis = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder setTransportFactory(Provider<TransportFactory> provider) {
      this.setTransportFactory = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public ModelDownloaderComponent build() {
      // Each required input is checked here, so a missing setter call fails at build time rather
      // than later inside a factory. Every build() call makes a fresh component with its own
      // singletons.
      Preconditions.checkBuilderRequirement(setApplicationContext, Context.class);
      Preconditions.checkBuilderRequirement(setFirebaseApp, FirebaseApp.class);
      Preconditions.checkBuilderRequirement(setFis, Provider.class);
      Preconditions.checkBuilderRequirement(setTransportFactory, Provider.class);
      Preconditions.checkBuilderRequirement(setBlockingExecutor, Executor.class);
      Preconditions.checkBuilderRequirement(setBgExecutor, Executor.class);
      return new ModelDownloaderComponentImpl(setApplicationContext, setFirebaseApp, setFis, setTransportFactory, setBlockingExecutor, setBgExecutor);
    }
  }
}
