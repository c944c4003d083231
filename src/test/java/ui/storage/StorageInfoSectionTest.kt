package ui.storage

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.veldelix.focs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Storage info: the section shows the folder where the app keeps its exported files. */
@RunWith(RobolectricTestRunner::class)
class StorageInfoSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAppsFilesFolderIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { showStoragePath("Storage") }
        compose.onNodeWithText("Storage").assertIsDisplayed()
        compose.onNodeWithText(activity.getString(R.string.external_files_directory)).assertIsDisplayed()
        compose.onNodeWithText(activity.getExternalFilesDir(null)!!.path).assertIsDisplayed()
    }
}
