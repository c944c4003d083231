package com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The file manager: exported projects in FCSFile/ are listed, and deleting the selected ones removes them from the disk. */
@RunWith(RobolectricTestRunner::class)
class FileManagerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun exportedFilesAreListedAndDeletingTheSelectionRemovesThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val folder = File(context.getExternalFilesDir(null), "FCSFile").apply { mkdirs() }
        listOf("garden.fcs", "report.fcs").forEach { File(folder, it).writeText(it) }
        Robolectric.buildActivity(FileManagerActivity::class.java,
            Intent(context, FileManagerActivity::class.java).putExtra("fileFormat", "fcs")).setup()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("garden.fcs").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("garden.fcs").performTouchInput { longClick() }
        compose.onNodeWithText("report.fcs").performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.delete)).performClick()
        compose.onNodeWithText(context.getString(R.string.dialog_action_text)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(R.string.file_manager_is_empty)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<String>(), folder.list()!!.toList())
        compose.onNodeWithText("garden.fcs").assertDoesNotExist()
    }
}
