package app.selravio.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Importing a shared project from the projects menu: Import data opens the dialog whose phone button asks the
 * document picker for a file, and the picked file is read for import; a file that is not a readable .fcs project
 * (here a .txt) shows why it cannot be imported.
 */
@RunWith(RobolectricTestRunner::class)
class ImportDataPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePhoneButtonsPickedTextFileShowsTheImportError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val notes = File(context.cacheDir, "notes.txt").apply { writeText("just some notes") }

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            val importData = context.getString(R.string.import_data)
            // the projects top bar's menu (its last options icon) holds the entry
            val menu = context.getString(R.string.options_icon_desc)
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithContentDescription(menu).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription(menu).onLast().performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(importData).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(importData).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(R.string.profile_action_call)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.profile_action_call)).performClick()
            compose.waitForIdle()
            scenario.onActivity { home ->
                val request = generateSequence { shadowOf(home).nextStartedActivityForResult }
                    .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
                shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notes)))
            }
            val error = context.getString(R.string.error_import_file_content)
            compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
