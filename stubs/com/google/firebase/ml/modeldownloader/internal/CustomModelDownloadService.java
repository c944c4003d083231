// Stand-in for firebase-ml-modeldownloader, which is not served here: the service that would ask the model server for a model; it holds what it is built with.
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.ml.modeldownloader.CustomModel;

import java.util.concurrent.Executor;

public class CustomModelDownloadService {
    private final Context context;
    private final FirebaseOptions options;
    private final Provider<FirebaseInstallationsApi> installationsApiProvider;
    private final FirebaseMlLogger eventLogger;
    private final CustomModel.Factory modelFactory;
    private final Executor blockingExecutor;

    public CustomModelDownloadService(Context context, FirebaseOptions options, Provider<FirebaseInstallationsApi> installationsApiProvider, FirebaseMlLogger eventLogger, CustomModel.Factory modelFactory, Executor blockingExecutor) {
        this.context = context;
        this.options = options;
        this.installationsApiProvider = installationsApiProvider;
        this.eventLogger = eventLogger;
        this.modelFactory = modelFactory;
        this.blockingExecutor = blockingExecutor;
    }
}
