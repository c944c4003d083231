package app.di3;

import android.app.Application;
import com.facebook.internal.FacebookInitProvider;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * On a device the manifest's content providers start before Application.onCreate; Robolectric starts none
 * (robolectric/robolectric#8461). This shadow starts the one the app's onCreate relies on, the Facebook SDK's
 * FacebookInitProvider, in the framework's Application.onCreate, which BaseApplication calls before
 * com.veldelix.focs.Application goes on to AppEventsLogger.activateApp. It also puts in the device's key store
 * (TestKeyStore), which Robolectric lacks and the home screen's encrypted preferences need.
 */
@Implements(Application.class)
public class ProvidersBeforeOnCreate extends ShadowApplication {
    @RealObject Application application;

    @Implementation
    protected void onCreate() {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(new TestKeyStore());
        Robolectric.setupContentProvider(FacebookInitProvider.class, application.getPackageName() + ".FacebookInitProvider");
    }
}
