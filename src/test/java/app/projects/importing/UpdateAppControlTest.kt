package app.projects.importing

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.showProjectHome
import app.di3.sign
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checking for app updates: the projects screen starts Play's forced update once rules/version serves a version above the installed 511, and not for 511 itself. */
@RunWith(RobolectricTestRunner::class)
class UpdateAppControlTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // the version arrives on the main looper from the listener's thread, and the screen hears of it through the global snapshot
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5_000) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }

    @Test
    fun aNewerServedVersionForcesTheUpdateAndTheInstalledOneDoesNot() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val served = FirebaseFirestore.getInstance().collection("rules").document("version")
        served.set(mapOf("version" to 511, "versionName" to "5.1.1", "updateType" to "IMMEDIATE"))
        val play = FakeAppUpdateManager(context).apply { setUpdateAvailable(512, AppUpdateType.IMMEDIATE) }
        val component = focsComponent().apply { appUpdateManager = play }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        showProjectHome(component, projects)
        waitFor { projects.state.value.versionUpdate == "5.1.1" && projects.state.value.appUpdateInfo != null }
        compose.waitForIdle()
        assertFalse(play.isImmediateFlowVisible)

        served.set(mapOf("version" to 512, "versionName" to "5.1.2", "updateType" to "IMMEDIATE"))
        waitFor { play.isImmediateFlowVisible }
    }
}
