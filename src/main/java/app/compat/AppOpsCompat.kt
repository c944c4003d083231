package app.compat

import android.app.AppOpsManager
import android.os.Build
import androidx.annotation.RequiresApi

object AppOpsCompat {
    /** Mode of the usage-stats op for the given package, without throwing on a mismatch. */
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun checkOp(appOps: AppOpsManager, uid: Int, packageName: String): Int =
        appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName)
}
