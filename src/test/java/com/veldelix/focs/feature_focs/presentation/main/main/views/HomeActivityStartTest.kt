package com.veldelix.focs.feature_focs.presentation.main.main.views

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.Application
import com.veldelix.focs.FocsComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start job: Robolectric builds the Application the manifest names (its onCreate runs and builds
 * FocsComponentImpl), the launcher intent of the manifest resolves to HomeActivity, a fresh install opens on
 * the intro route, and its sign-up link opens the join route's form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeActivityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherOpensTheIntroWhoseSignUpLinkOpensJoin() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue("the manifest's Application runs", context is Application)
        assertTrue((context as Application).generatedComponent() is FocsComponentImpl)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        sign(context)
        ActivityScenario.launch<HomeActivity>(intent).use {
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.intro_title, "Focs")).assertIsDisplayed()
            compose.onNodeWithText(context.getString(R.string.announcement_us_ai_feature)).performClick()
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.create_account_title)).assertIsDisplayed()
        }
    }

    /** Once the intro was seen, the start opens the main route, which offers a signed-out user to log in. */
    @Test
    fun anIntroAlreadySeenOpensTheMainRoute() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        sign(context)
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.login)).assertIsDisplayed()
        }
    }
}
