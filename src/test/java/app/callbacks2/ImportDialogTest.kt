package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Restoring a backup: a file picked with the restore sheet's phone button that cannot be read as a backup (here a .txt, with no backup key on the device) shows why in the sheet. */
@RunWith(RobolectricTestRunner::class)
class ImportDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTextFilePickedForRestoreShowsTheReadError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        compose.onNodeWithText(context.getString(R.string.data_control_menu_item)).performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.import_data)).performClick()
        compose.onNodeWithText(context.getString(R.string.text_phones)).performClick()

        val picker = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val notes = Uri.parse("content://com.example.files/notes.txt")
        shadowOf(context.contentResolver).registerInputStream(notes, "a shopping list".byteInputStream())
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(notes))

        val error = context.getString(R.string.error_reading_backup_file)
        settle { compose.onAllNodes(hasText(error)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(error).assertExists()
        compose.onNodeWithText(context.getString(R.string.restore)).assertExists()
    }
}
