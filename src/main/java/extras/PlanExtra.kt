package extras

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/** Reads the "plan" extra with the typed getter of Android 13. */
object PlanExtra {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getPlan(intent: Intent): Plan? = intent.getSerializableExtra("plan", Plan::class.java)
}
