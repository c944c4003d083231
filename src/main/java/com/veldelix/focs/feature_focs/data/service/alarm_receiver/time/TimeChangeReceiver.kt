/*
 * Restarts the blocker foreground service each time this broadcast arrives, stopping it first and
 * then starting it again, and logs any failure instead of letting it escape onReceive.
 */
package com.veldelix.focs.feature_focs.data.service.alarm_receiver.time

import android.app.ForegroundServiceStartNotAllowedException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService

class TimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.stopService(Intent(context, ForegroundService::class.java))
                // From API 26 a background start must use startForegroundService, which obliges
                // the service to call startForeground soon after.
                context.startForegroundService(Intent(context, ForegroundService::class.java))
            } else {
                context.stopService(Intent(context, ForegroundService::class.java))
                context.startService(Intent(context, ForegroundService::class.java))
            }
        } catch (e: Exception) {
            // The exception class exists only from API 31, so the version check must run before
            // the type test.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                Log.e("TimeChangeReceiver", "Foreground service başlatılamadı: ${e.message}")
            } else {
                Log.e("TimeChangeReceiver", "Bir hata oluştu: ${e.message}")
            }
        }
    }
}
