package app.intro

import android.app.Application
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.sign
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** First-run intro: the legal link opens its page (continuing with the terms is IntroAgreementTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the tap finds the link by the text's real layout
class OptionsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTermsLinkOpensItsPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitForIdle()
            val terms = context.getString(R.string.legal_terms_of_service)
            val legalText = context.getString(R.string.agree_to_terms_and_privacy, terms, context.getString(R.string.legal_privacy_policy))
            val legal = compose.onNodeWithText(legalText)
            val layout = mutableListOf<TextLayoutResult>().also { legal.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0]
            val termsStart = legalText.indexOf(terms)
            val tap = (0 until layout.size.width).map { Offset(it.toFloat(), 1f) }.first { layout.getOffsetForPosition(it) - termsStart in 0 until terms.length }
            legal.performTouchInput { click(tap) }
            compose.waitForIdle()
            val page = generateSequence { shadowOf(context as Application).nextStartedActivity }.single { it.component?.className == WebViewActivity::class.java.name }
            assertEquals("https://legal.example/terms-of-use/", page.getStringExtra("url"))
        }
    }
}
