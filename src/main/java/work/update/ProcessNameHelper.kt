/*
 * Returns the current process name from Application.getProcessName.
 */
package work.update

import android.app.Application

object ProcessNameHelper {
    @JvmStatic
    fun currentProcessName(): String {
        return Application.getProcessName()
    }
}
