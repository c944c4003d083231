/*
 * Restarts blocker work from broadcasts, each on its own IO coroutine. Boot broadcasts go to
 * handleDeviceBoot. The restart action sent by NotificationService.onBind, and intents with no
 * action, go to handleRestartBlockerService. Other actions are ignored.
 */
package com.veldelix.focs.feature_focs.data.service.blocker_service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.blocker3.BaseRestartReceiver
import app.blocker3.handleDeviceBoot
import app.blocker3.handleRestartBlockerService

import android.content.Context
import android.content.Intent
import android.os.Build

import app.usecase2.LoadListUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RestartBlockerService : BaseRestartReceiver() {

    @Inject
    lateinit var allBlockersUseCase: LoadListUseCase

    // Android 8.0 ve üzerinde servis ön planda başlatılmalı
    fun startBlockerService(context: Context) {
        // From API 26 a background start must use startForegroundService, and the started service
        // then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, ForegroundService::class.java))
            return
        }
        context.startService(Intent(context, ForegroundService::class.java))
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // This must stay first, because Hilt injects allBlockersUseCase in the generated super
        // onReceive.
        super.onReceive(context, intent)
        when (intent?.action) {
            // Some devices send QUICKBOOT_POWERON on boot instead of ACTION_BOOT_COMPLETED, so
            // both are handled the same way.
            Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    handleDeviceBoot(this@RestartBlockerService, context)
                }
            }

            "com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    handleRestartBlockerService(this@RestartBlockerService, context)
                }
            }

            // HomeActivity's restart alarm names only this receiver, with no action.
            null -> CoroutineScope(Dispatchers.IO).launch { handleRestartBlockerService(this@RestartBlockerService, context) }
        }
    }
}
