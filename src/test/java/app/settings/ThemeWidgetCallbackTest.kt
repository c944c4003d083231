package app.settings

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.selravio.ui.ThemedContentLambda
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Switching the theme: a tap on the dark mode row stores the choice, switches the screen's state and asks the widgets to redraw. */
@RunWith(RobolectricTestRunner::class)
class ThemeWidgetCallbackTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappingTheDarkModeRowStoresItAndUpdatesTheWidgets() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val dark = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = ThemedContentLambda(1, activity, dark)
        activity.setContent { content(currentComposer, 0) }

        compose.onNodeWithText(activity.getString(R.string.dark_theme)).performClick()
        compose.waitForIdle()
        assertTrue(dark.value)
        assertTrue(activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false))
        val update = shadowOf(application).broadcastIntents.single { it.action == "android.appwidget.action.APPWIDGET_UPDATE" }
        assertEquals(TodoWidgetProvider::class.java.name, update.component!!.className)
    }
}
