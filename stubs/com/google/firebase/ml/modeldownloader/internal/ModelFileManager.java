// Stand-in for firebase-ml-modeldownloader, which is not served here: keeps downloaded model files under the app's persistence key.
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

public class ModelFileManager {
    private final Context applicationContext;
    private final String persistenceKey;
    private final SharedPreferencesUtil sharedPreferencesUtil;

    public ModelFileManager(Context applicationContext, String persistenceKey, SharedPreferencesUtil sharedPreferencesUtil) {
        this.applicationContext = applicationContext;
        this.persistenceKey = persistenceKey;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
