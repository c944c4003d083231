package app.files

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.sign
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The projects menu's File manager: it opens the app's file manager on the exported projects, and a file tapped
 * there goes back to the projects screen as its content uri.
 */
@RunWith(RobolectricTestRunner::class)
class ImportFileContractTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMenusFileManagerHandsBackTheTappedProjectFile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        File(File(context.getExternalFilesDir(null), "FCSFile").apply { mkdirs() }, "garden.fcs").writeText("garden project")

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            val fileManager = context.getString(R.string.file_manager_menu_item)
            // the projects top bar's menu (its last options icon) holds the entry
            val menu = context.getString(R.string.options_icon_desc)
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithContentDescription(menu).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription(menu).onLast().performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(fileManager).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(fileManager).performClick()
            compose.waitForIdle()
            var request: android.content.Intent? = null
            scenario.onActivity { home -> request = shadowOf(home).nextStartedActivityForResult.intent }
            assertEquals(FileManagerActivity::class.java.name, request!!.component!!.className)

            val picker = Robolectric.buildActivity(FileManagerActivity::class.java, request).setup().get()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("garden.fcs").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("garden.fcs").performClick()
            compose.waitForIdle()
            assertTrue(picker.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
            val picked = android.net.Uri.parse(shadowOf(picker).resultIntent.getStringExtra("fileURI"))
            assertEquals("garden project", context.contentResolver.openInputStream(picked)!!.bufferedReader().readText())
            // back on the projects screen the file goes to the import (ImportFileManagerStart), which stops at the file key
            scenario.onActivity { home -> shadowOf(home).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent) }
            compose.waitForIdle()
        }
    }
}
