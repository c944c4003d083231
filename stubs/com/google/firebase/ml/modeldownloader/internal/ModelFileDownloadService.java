// Stand-in for firebase-ml-modeldownloader, which is not served here: the service that would download model files; it holds what it is built with.
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.ml.modeldownloader.CustomModel;

public class ModelFileDownloadService {
    private final Context context;
    private final FirebaseMlLogger eventLogger;
    private final ModelFileManager fileManager;
    private final SharedPreferencesUtil sharedPreferencesUtil;
    private final CustomModel.Factory modelFactory;

    public ModelFileDownloadService(Context context, FirebaseMlLogger eventLogger, ModelFileManager fileManager, SharedPreferencesUtil sharedPreferencesUtil, CustomModel.Factory modelFactory) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.fileManager = fileManager;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.modelFactory = modelFactory;
    }
}
