package alarms2

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

/** Reads the "stepBigPlan" extra with the typed getter of Android 13. */
object BigPlanExtra {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getBigPlan(intent: Intent): StepBigPlan? = intent.getParcelableExtra("stepBigPlan", StepBigPlan::class.java)
}

/** Reads the "stepSmallPlan" extra with the typed getter of Android 13. */
object SmallPlanExtra {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getSmallPlan(intent: Intent): StepSmallPlan? = intent.getSerializableExtra("stepSmallPlan", StepSmallPlan::class.java)
}
