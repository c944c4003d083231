// Stand-in for firebase-ml-modeldownloader, which is not served here: the ML event logger; it holds the sender and the app values it logs with.
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseOptions;

import javax.inject.Provider;

public class FirebaseMlLogger {
    private final FirebaseOptions options;
    private final SharedPreferencesUtil sharedPreferencesUtil;
    private final DataTransportMlEventSender eventSender;
    private final Provider<String> appPackageName;
    private final Provider<String> appVersionCode;

    public FirebaseMlLogger(FirebaseOptions options, SharedPreferencesUtil sharedPreferencesUtil, DataTransportMlEventSender eventSender, Provider<String> appPackageName, Provider<String> appVersionCode) {
        this.options = options;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.eventSender = eventSender;
        this.appPackageName = appPackageName;
        this.appVersionCode = appVersionCode;
    }
}
