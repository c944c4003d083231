package app.ui.dialog2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings toggle's dialog draws its notice in the content slot. */
@RunWith(RobolectricTestRunner::class)
class SettingsToggleSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theToggleDialogShowsItsNotice() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SettingsToggleSection.Toggle(false, remember { mutableStateOf(true) }, false, currentComposer, 0) }
        compose.onNodeWithText("Coming soon").assertExists()
    }
}
