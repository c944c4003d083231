// Stand-in for firebase-ml-modeldownloader, which is not served here: the model downloader's preferences for one Firebase app.
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.modeldownloader.CustomModel;

public class SharedPreferencesUtil {
    private final FirebaseApp firebaseApp;
    private final CustomModel.Factory modelFactory;

    public SharedPreferencesUtil(FirebaseApp firebaseApp, CustomModel.Factory modelFactory) {
        this.firebaseApp = firebaseApp;
        this.modelFactory = modelFactory;
    }
}
