/*
 * Supplies DataTransportMlEventSender instances to a dependency graph by unwrapping one provider
 * layer and passing the remaining Firebase Provider of TransportFactory to the sender constructor.
 */
package com.google.firebase.ml.modeldownloader.internal;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataTransportMlEventSender_Factory implements Factory<DataTransportMlEventSender> {
  /**
   * The outer javax.inject layer is resolved on each get() call, while the inner Firebase Provider
   * is what the sender keeps.
   */
  private final javax.inject.Provider<Provider<TransportFactory>> transportFactoryProvider;

  public DataTransportMlEventSender_Factory(
      javax.inject.Provider<Provider<TransportFactory>> transportFactoryProvider) {
    this.transportFactoryProvider = transportFactoryProvider;
  }

  @Override
  public DataTransportMlEventSender get() {
    // Only the outer FilesEvent is resolved. The inner Provider passes through untouched, so no
    // TransportFactory is obtained while the sender is built.
    return newInstance(transportFactoryProvider.get());
  }

  public static DataTransportMlEventSender_Factory create(
      javax.inject.Provider<Provider<TransportFactory>> transportFactoryProvider) {
    return new DataTransportMlEventSender_Factory(transportFactoryProvider);
  }

  /**
   * Each call builds a new sender, so any Singleton reuse depends on how the graph caches this
   * factory and not on this method.
   */
  public static DataTransportMlEventSender newInstance(
      Provider<TransportFactory> transportFactory) {
    return new DataTransportMlEventSender(transportFactory);
  }
}
