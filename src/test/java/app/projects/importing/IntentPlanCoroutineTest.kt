package app.projects.importing

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A plan's launcher shortcut: HomeActivity started with the plan's id opens that plan in the plan editor. */
@RunWith(RobolectricTestRunner::class)
class IntentPlanCoroutineTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPlanShortcutOpensThatPlan() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val repository = focsComponent().planRepository
        val trip = runBlocking {
            listOf("Marathon", "Trip").forEach { repository.insertPlan(Plan(it, "custom", false, false, null, false, false, false, "", "", 1L, "[]")) }
            repository.getAllPlans().first().single { it.planName == "Trip" }
        }

        val shortcut = Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("planID", "${trip.id}")
        ActivityScenario.launch<HomeActivity>(shortcut).use {
            val started = shadowOf(context as Application)
            var editor: Intent? = null
            compose.waitUntil(5_000) {
                generateSequence { started.nextStartedActivity }.firstOrNull { it.component != null }?.let { editor = it }
                editor != null
            }
            assertEquals(EditPlanActivity::class.java.name, editor!!.component!!.className)
            assertEquals("Trip" to trip.id, (editor!!.getSerializableExtra("plan") as Plan).let { it.planName to it.id })
        }
    }
}
