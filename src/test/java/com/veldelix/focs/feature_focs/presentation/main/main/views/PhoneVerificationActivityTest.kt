package com.veldelix.focs.feature_focs.presentation.main.main.views

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.settle
import com.veldelix.focs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Phone verification: the activity that buying FCoin opens for a user with no number sends the typed number, with
 * the chosen country's code, to phone sign-in; no SMS can be sent here, so the screen stays on the number and says why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneVerificationActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNumberThatCannotBeVerifiedIsReportedOnTheNumberStep() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch(PhoneVerificationActivity::class.java).use {
            compose.waitForIdle()
            // the first country is Afghanistan, +93; the leading 0 is dropped
            compose.onNode(hasSetTextAction()).performTextInput("0701234567")
            compose.onNodeWithText(context.getString(R.string.send_code)).performClick()

            val error = "Verification failed, try again: Phone verification of +93701234567 is not available here."
            settle { compose.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(error).assertIsDisplayed()
            compose.onNodeWithText(context.getString(R.string.verify_phone_title)).assertIsDisplayed()
        }
    }
}
