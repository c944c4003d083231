// Stand-in for firebase-ml-modeldownloader, which is not served here: the component interface, its builder and the module that derives app values.
package com.google.firebase.ml.modeldownloader;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

interface ModelDownloaderComponent {
    FirebaseModelDownloader getModelDownloader();

    interface Builder {
        Builder setApplicationContext(Context context);

        Builder setFirebaseApp(FirebaseApp app);

        Builder setBlockingExecutor(Executor executor);

        Builder setBgExecutor(Executor executor);

        Builder setFis(Provider<FirebaseInstallationsApi> provider);

        Builder setTransportFactory(Provider<TransportFactory> provider);

        ModelDownloaderComponent build();
    }

    abstract class MainModule {
        static String appPackageName(Context applicationContext) {
            return applicationContext.getPackageName();
        }

        static FirebaseOptions firebaseOptions(FirebaseApp app) {
            return app.getOptions();
        }

        static String persistenceKey(FirebaseApp app) {
            return app.getPersistenceKey();
        }

        static String appVersionCode(Context applicationContext, String appPackageName) {
            try {
                return String.valueOf(applicationContext.getPackageManager().getPackageInfo(appPackageName, 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}
