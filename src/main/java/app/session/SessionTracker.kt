/*
 * Keeps one process-wide session id in a singleton and creates it lazily on the first request.
 * getSessionId returns null when CrashGuard has disabled this class or when building the id
 * throws, in which case the error goes to CrashGuard.
 */
package app.session

import android.hardware.SensorManager
import app.crash.CrashGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SessionTracker {
    private var sessionId: String? = null
    private val eventListener: SessionEventListener = SessionEventListener()
    @Volatile
    private var isTracking = false
    private val firstRun = AtomicBoolean(true)
    private val sending = AtomicBoolean(false)
    private var sensorManager: SensorManager? = null
    private var sensorListener: SessionSensorListener? = null

    /** Returns the current session id, creating a random one on first use. */
    @JvmStatic
    fun getSessionId(): String? {
        if (CrashGuard.isDisabled(SessionTracker::class.java)) {
            return null
        }
        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            // Later calls return the same random UUID string, because the object never clears
            // sessionId.
            return sessionId as String
        } catch (e: Throwable) {
            CrashGuard.handle(e, SessionTracker::class.java)
            return null
        }
    }
}
