// Stand-in for firebase-ml-modeldownloader, which is not served here: the downloader holds the services the component builds for it.
package com.google.firebase.ml.modeldownloader;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.ml.modeldownloader.internal.CustomModelDownloadService;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil;

import java.util.concurrent.Executor;

public class FirebaseModelDownloader {
    private final FirebaseOptions firebaseOptions;
    private final SharedPreferencesUtil sharedPreferencesUtil;
    private final ModelFileDownloadService fileDownloadService;
    private final CustomModelDownloadService modelDownloadService;
    private final ModelFileManager fileManager;
    private final FirebaseMlLogger eventLogger;
    private final Executor bgExecutor;
    private final Executor blockingExecutor;
    private final CustomModel.Factory modelFactory;

    FirebaseModelDownloader(FirebaseOptions firebaseOptions, SharedPreferencesUtil sharedPreferencesUtil, ModelFileDownloadService fileDownloadService, CustomModelDownloadService modelDownloadService, ModelFileManager fileManager, FirebaseMlLogger eventLogger, Executor bgExecutor, Executor blockingExecutor, CustomModel.Factory modelFactory) {
        this.firebaseOptions = firebaseOptions;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.fileDownloadService = fileDownloadService;
        this.modelDownloadService = modelDownloadService;
        this.fileManager = fileManager;
        this.eventLogger = eventLogger;
        this.bgExecutor = bgExecutor;
        this.blockingExecutor = blockingExecutor;
        this.modelFactory = modelFactory;
    }
}
