// Stand-in for firebase-ml-modeldownloader, which is not served here: an ML log event and the system values it carries.
package com.google.firebase.ml.modeldownloader.internal;

public abstract class FirebaseMlLogEvent {
    public abstract static class SystemInfo {
        public abstract String getAppId();

        public abstract String getAppVersion();

        public abstract String getApiKey();

        public abstract String getFirebaseProjectId();

        public abstract String getMlSdkVersion();

        public abstract static class Builder {
            public abstract Builder setAppId(String appId);

            public abstract Builder setAppVersion(String appVersion);

            public abstract Builder setApiKey(String apiKey);

            public abstract Builder setFirebaseProjectId(String firebaseProjectId);

            public abstract Builder setMlSdkVersion(String mlSdkVersion);

            public abstract SystemInfo build();
        }
    }
}
