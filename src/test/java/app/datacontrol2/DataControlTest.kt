package app.datacontrol2

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Restoring a .fc backup from the settings: the Data control row opens the data-control list, whose import row opens the restore sheet; back returns to the settings list. */
@RunWith(RobolectricTestRunner::class)
class DataControlTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSettingsDataControlRowLeadsToTheRestoreDialogAndBackToTheList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        compose.onNodeWithText(context.getString(R.string.data_control_menu_item)).performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.import_data)).performClick()
        compose.onNodeWithText(context.getString(R.string.text_import_select_file)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.restore)).assertIsDisplayed()

        settings.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(context.getString(R.string.data_control_menu_item)).performScrollTo().assertIsDisplayed()
    }
}
