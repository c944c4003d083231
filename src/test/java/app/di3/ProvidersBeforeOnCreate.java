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
 * (TestKeyStore), which Robolectric lacks and the home screen's encrypted preferences need. FileProvider keeps
 * its roots in a static cache that on a device lives one process; each test has its own data directory, so the
 * cache is emptied here. INTERNET, a normal permission, is granted at install on a device; RevenueCat's configure needs it.
 * Robolectric decodes no media: without a MediaInfo its MediaPlayer.create returns null for the app's raw sounds,
 * which a device plays (the to-do reminder screen starts its sound unguarded), so every data source gets one.
 */
@Implements(Application.class)
public class ProvidersBeforeOnCreate extends ShadowApplication {
    @RealObject Application application;

    @Implementation
    protected void onCreate() {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(new TestKeyStore());
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        grantPermissions(android.Manifest.permission.INTERNET);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        Robolectric.setupContentProvider(FacebookInitProvider.class, application.getPackageName() + ".FacebookInitProvider");
    }
}
