package app.settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.icons.ThemeColors
import app.menu.DropdownMenuModel
import com.veldelix.focs.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's content: a row without content of its own runs its action when tapped. */
@RunWith(RobolectricTestRunner::class)
class DropdownMenuContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anOrdinaryRowRunsItsAction() {
        var opened = false
        val trash = DropdownMenuModel("Trash", R.drawable.icon_settings2, onClick = { opened = true })
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column { dropdownMenuContent(arrayListOf(trash), ThemeColors.Light)(this) }
        }
        compose.onNodeWithText("Trash").performClick()
        assertTrue(opened)
    }
}
