package com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The save-to-project entry is offered for shared files (streams, text files shared several at once too), which it reads, and not for a single shared text, which the explorer takes. */
@RunWith(RobolectricTestRunner::class)
class SaveToProjectShareTest {
    @Test
    fun sharedTextGoesToTheExplorerAndSharedImagesToTheSaveEntry() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        fun offered(action: String, type: String) = context.packageManager.queryIntentActivities(Intent(action).setType(type), 0)
            .map { it.activityInfo.name }.toSet()
        assertEquals(setOf(FocsExplorer::class.java.name), offered(Intent.ACTION_SEND, "text/plain"))
        assertEquals(setOf(SaveToProjectActivity::class.java.name), offered(Intent.ACTION_SEND, "image/png"))
        assertEquals(setOf(SaveToProjectActivity::class.java.name), offered(Intent.ACTION_SEND_MULTIPLE, "image/*"))
        assertEquals(setOf(SaveToProjectActivity::class.java.name), offered(Intent.ACTION_SEND_MULTIPLE, "text/plain"))
    }
}
