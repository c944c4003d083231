/*
 * Implements CustomModel.Factory by delegating to a CustomModel_Factory. The seven-argument create
 * passes its arguments straight to the delegate's get, while the shorter overloads go through a_2
 * with this object as the first argument. The static create wraps a new implementation in a Dagger
 * InstanceFactory, which returns that same object on every request.
 */
package com.google.firebase.ml.modeldownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CustomModel_Factory_Impl implements CustomModel.Factory {
    private final CustomModel_Factory delegateFactory;

    public CustomModel_Factory_Impl(CustomModel_Factory customModel_Factory) {
        this.delegateFactory = customModel_Factory;
    }

    @Override // com.google.firebase.ml.modeldownloader.CustomModel.Factory
    public final CustomModel create(String str, String str2, long j, long j2) {
        return a_2.a(this, str, str2, j, j2);
    }

    @Override // com.google.firebase.ml.modeldownloader.CustomModel.Factory
    public final CustomModel create(String str, String str2, long j, long j2, String str3) {
        return a_2.b(this, str, str2, j, j2, str3);
    }

    /**
     * The two five-argument overloads differ only in where the String and the second long sit, so
     * the argument order alone picks one.
     */
    @Override // com.google.firebase.ml.modeldownloader.CustomModel.Factory
    public final CustomModel create(String str, String str2, long j, String str3, long j2) {
        return a_2.c(this, str, str2, j, str3, j2);
    }

    @Override // com.google.firebase.ml.modeldownloader.CustomModel.Factory
    public CustomModel create(String str, String str2, long j, long j2, String str3, String str4, long j3) {
        return this.delegateFactory.get(str, str2, j, j2, str3, str4, j3);
    }

    public static Provider<CustomModel.Factory> create(CustomModel_Factory customModel_Factory) {
        // Each call builds a fresh implementation around the given factory, and only the returned
        // provider reuses it.
        return InstanceFactory.create(new CustomModel_Factory_Impl(customModel_Factory));
    }
}
