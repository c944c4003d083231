package com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.showProjectHome
import app.di3.sign
import app.util2.FontSizePreferences
import com.veldelix.focs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen: the projects menu's Settings row starts SettingsActivity, which lists the settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMenuSettingsRowOpensTheSettingsList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val component = focsComponent()
        val home = showProjectHome(component)
        compose.onNodeWithText(context.getString(R.string.cancel)).performClick() // the blockers' permission prompt
        compose.onAllNodesWithContentDescription(context.getString(R.string.options_icon_desc)).onLast().performClick()
        compose.onNodeWithText(context.getString(R.string.settings_menu_item)).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)

        Robolectric.buildActivity(SettingsActivity::class.java, started).setup()
        listOf(R.string.dark_theme, R.string.language_title, R.string.fontsize).forEach {
            compose.onNodeWithText(context.getString(it)).assertIsDisplayed()
        }
    }

    @Test
    fun theFontSizeDialogConfirmedUnmovedKeepsTheSavedSize() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        FontSizePreferences.saveFontSize(context, 2)
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        compose.onNodeWithText(context.getString(R.string.fontsize)).performScrollTo().performClick()
        compose.onNodeWithText(context.getString(android.R.string.ok)).performClick()
        assertEquals(2, FontSizePreferences.getFontSize(context))
    }
}
