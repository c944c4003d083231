/*
 * Copies identifiers and profile data from Facebook, Firebase and the device into the shared
 * RevenueCat Purchases instance. Every step goes through getSharedInstance, so Purchases must
 * already be configured. The steps run in order on the calling thread, with two exceptions: the
 * Firebase app instance id arrives later through a task listener, and the advertising id is read
 * by a coroutine on the IO dispatcher. One try block wraps everything, so the first exception
 * skips all later steps and is only logged.
 */
package app.analytics;

import android.os.Build;
import android.util.Log;

import app.di3.BaseApplication;
import com.facebook.appevents.AppEventsLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.revenuecat.purchases.Purchases;

import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class RevenueCatIntegrations {
    public static void setupRevenueCatIntegrations(final BaseApplication baseApplication) {
        try {
            // The Facebook anonymous device id is forwarded as soon as it is read, before any
            // Firebase work starts.
            final String instanceId = AppEventsLogger.getAnonymousAppDeviceGUID(baseApplication);
            final Purchases.Companion companion = Purchases.Companion;
            companion.getSharedInstance().setFBAnonymousID(instanceId);
            // This returns at once, and the id is handled by FirebaseInstanceIdListener whenever
            // the task completes, which may be after this method returns.
            FirebaseAnalytics.getInstance(baseApplication).getAppInstanceId().addOnCompleteListener(new FirebaseInstanceIdListener());
            // Profile fields are copied only when a Firebase user is signed in, and each field
            // only when it is non-null. For example, a user with no phone number sends no phone
            // attribute.
            final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser != null) {
                final String email = currentUser.getEmail();
                if (email != null) {
                    companion.getSharedInstance().setEmail(email);
                }
                final String displayName = currentUser.getDisplayName();
                if (displayName != null) {
                    companion.getSharedInstance().setDisplayName(displayName);
                }
                final String phoneNumber = currentUser.getPhoneNumber();
                if (phoneNumber != null) {
                    companion.getSharedInstance().setPhoneNumber(phoneNumber);
                }
            }
            companion.getSharedInstance().collectDeviceIdentifiers();
            // The advertising id lookup blocks, so it runs on the IO dispatcher
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdIdAttributeSyncJob(baseApplication, null));
            // These values are read once per call, so a later change of locale or time zone is not
            // reflected until this method runs again.
            companion.getSharedInstance().setAttributes(MapsKt.mapOf(new Pair[] { new Pair("country", Locale.getDefault().getCountry()), new Pair("language", Locale.getDefault().getLanguage()), new Pair("app_version", "5.1.1"), new Pair("device_model", Build.MODEL), new Pair("android_version", Build.VERSION.RELEASE), new Pair("timezone", TimeZone.getDefault().getID()) }));
            Log.d("Integration", "RevenueCat integrations set up successfully");
        }
        catch (final Exception ex) {
            Log.e("Integration", "Error setting up RevenueCat integrations", ex);
        }
    }
}
