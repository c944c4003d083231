/*
 * Builds CustomModel instances from a ModelFileDownloadService plus seven strings and longs
 * supplied by the caller and passed straight through. In get, the service is fetched from the
 * stored Provider on each call. newInstance is the static path that takes the service directly,
 * and create wraps a provider in a new factory.
 */
package com.google.firebase.ml.modeldownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomModel_Factory {
    private final Provider<ModelFileDownloadService> fileDownloadServiceProvider;

    public CustomModel_Factory(Provider<ModelFileDownloadService> provider) {
        this.fileDownloadServiceProvider = provider;
    }

    public static CustomModel_Factory create(Provider<ModelFileDownloadService> provider) {
        return new CustomModel_Factory(provider);
    }

    public static CustomModel newInstance(ModelFileDownloadService modelFileDownloadService, String str, String str2, long j, long j2, String str3, String str4, long j3) {
        return new CustomModel(modelFileDownloadService, str, str2, j, j2, str3, str4, j3);
    }

    public CustomModel get(String str, String str2, long j, long j2, String str3, String str4, long j3) {
        // The provider is asked again on every call, so whether models share one service depends
        // on how that provider is scoped.
        return newInstance(this.fileDownloadServiceProvider.get(), str, str2, j, j2, str3, str4, j3);
    }
}
