/*
 * Records that a view was resumed at eventTime, working only through static MetricsUtils state. It
 * makes sure a shared SessionInfo exists and stamps its resume time. When the activity count is
 * not positive, it schedules a DelayedTask after the session timeout. It logs the seconds since
 * MetricsUtils.lastSessionTime as a time-spent event when tracking allows it, and finally persists
 * the session info.
 */
package analytics.events;

import analytics.identity.AppSettings;
import analytics.identity.IdentityUtils;

import analytics.store.EventLogger;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ri.F_2;

import analytics.crash.CrashGuard;

public final class ViewTimeSpentTask implements Runnable {
    public final String viewName;
    public final long eventTime;

    public ViewTimeSpentTask(long eventTime, String viewName) {
        this.eventTime = eventTime;
        this.viewName = viewName;
    }

    @Override
    public final void run() {
        long elapsedSeconds;
        long eventTime = this.eventTime;
        String viewName = this.viewName;
        if (MetricsUtils.sessionInfo == null) {
            // The session is created lazily from this eventTime, and later runs reuse the same
            // instance.
            MetricsUtils.sessionInfo = new SessionInfo(eventTime, null);
        }
        SessionInfo sessionInfo = MetricsUtils.sessionInfo;
        if (sessionInfo != null) {
            sessionInfo.lastResumeTime = eventTime;
        }
        // Scheduling happens only when the count is zero or below. The lock guards the shared
        // scheduled field against concurrent writers.
        if (MetricsUtils.activityCount.get() <= 0) {
            DelayedTask delayedTask = new DelayedTask(eventTime, viewName);
            synchronized (MetricsUtils.lock) {
                ScheduledExecutorService scheduledExecutorService = MetricsUtils.executor;
                MetricsUtils.INSTANCE.getClass();
                AppSettings appSettings = IdentityUtils.getSettings(com.facebook.e_2.b());
                // The delay is the settings' sessionTimeout in seconds, or 60 seconds when no
                // settings are found.
                MetricsUtils.scheduled = scheduledExecutorService.schedule(delayedTask, appSettings == null ? 60L : appSettings.sessionTimeout, TimeUnit.SECONDS);
                F_2 unit = F_2.a;
            }
        }
        long lastSessionTime = MetricsUtils.lastSessionTime;
        if (lastSessionTime > 0) {
            // Integer division truncates: a gap of 5500 gives 5, and a gap under 1000 gives 0,
            // which skips the event below.
            elapsedSeconds = (eventTime - lastSessionTime) / 1000;
        } else {
            elapsedSeconds = 0;
        }
        TimeSpentLogger timeSpentLogger = TimeSpentLogger.INSTANCE;
        Context context = com.facebook.e_2.a();
        AppSettings settings = IdentityUtils.getSettings(com.facebook.e_2.b(), false);
        // All three conditions must hold: settings exist, tracking is enabled, and at least one
        // whole second has passed.
        if (settings != null && settings.trackingEnabled && elapsedSeconds > 0) {
            EventLogger eventLogger = new EventLogger(context, null);
            Bundle bundle = new Bundle(1);
            bundle.putCharSequence("fb_aa_time_spent_view_name", viewName);
            double seconds = elapsedSeconds;
            // The event is sent only when o_2.c() is true and CrashGuard has not disabled this
            // logger. Any Throwable goes to CrashGuard instead of escaping run.
            if (com.facebook.o_2.c() && !CrashGuard.isDisabled(eventLogger)) {
                try {
                    EventLogger.logEvent(eventLogger, "fb_aa_time_spent_on_view", seconds, bundle, false, MetricsUtils.getSessionId());
                } catch (Throwable error) {
                    CrashGuard.handleError(error, eventLogger);
                }
            }
        }
        SessionInfo sessionInfo2 = MetricsUtils.sessionInfo;
        if (sessionInfo2 != null) {
            // Persisting comes last, so the resume time stamped above is included in what is
            // saved.
            sessionInfo2.persist();
        }
    }
}
