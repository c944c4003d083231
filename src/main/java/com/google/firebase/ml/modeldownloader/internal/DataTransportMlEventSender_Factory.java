package com.google.firebase.ml.modeldownloader.internal;

import transport.ProjectPanel;

import com.google.firebase.inject.Provider;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import inject.FilesEvent;

/**
 * The Singleton scope is not enforced here, since get() creates a new sender on every call.
 * Keeping one instance is up to whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataTransportMlEventSender_Factory implements Factory<DataTransportMlEventSender> {
  private final FilesEvent<Provider<ProjectPanel>> transportFactoryProvider;

  public DataTransportMlEventSender_Factory(
      FilesEvent<Provider<ProjectPanel>> transportFactoryProvider) {
    this.transportFactoryProvider = transportFactoryProvider;
  }

  @Override
  public DataTransportMlEventSender get() {
    // Only the outer FilesEvent is resolved. The inner Provider passes through untouched, so no
    // ProjectPanel is obtained while the sender is built.
    return newInstance(transportFactoryProvider.get());
  }

  public static DataTransportMlEventSender_Factory create(
      FilesEvent<Provider<ProjectPanel>> transportFactoryProvider) {
    return new DataTransportMlEventSender_Factory(transportFactoryProvider);
  }

  public static DataTransportMlEventSender newInstance(
      Provider<ProjectPanel> transportFactory) {
    return new DataTransportMlEventSender(transportFactory);
  }
}
