package app.actions4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening a link in the in-app browser: a web address viewed with the explorer is loaded by the explorer's web view. */
@RunWith(RobolectricTestRunner::class)
class WebToolsFocsExplorerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aViewedAddressIsLoadedInTheExplorersWebView() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val address = "http://127.0.0.1:8080/reading/list.html"
        val intent = Intent(context, FocsExplorer::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(address))
        ActivityScenario.launch<FocsExplorer>(intent).use { scenario ->
            var shown = emptyList<WebView>()
            compose.waitUntil(5_000) {
                scenario.onActivity { shown = webViews(it.window.decorView) }
                shown.isNotEmpty()
            }
            assertEquals(address, shadowOf(shown.single()).lastLoadedUrl)
        }
    }
}
