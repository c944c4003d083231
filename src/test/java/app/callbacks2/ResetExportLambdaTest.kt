package app.callbacks2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Compacting the databases: closing the data control's restore dialog runs FileImportEvent.Vacuum, which
 * rebuilds the databases (here the AI chat database).
 */
@RunWith(RobolectricTestRunner::class)
class ResetExportLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun closingTheRestoreDialogCompactsTheDatabases() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { focsComponent().aiChatDataBase.getAiChatDao().getAllChats() } // Room creates the database
        // VACUUM adds one to the schema cookie of the database it rebuilds
        fun schemaVersion() = SQLiteDatabase.openDatabase(context.getDatabasePath("ai_chat_database").path, null, SQLiteDatabase.OPEN_READONLY)
            .use { db -> db.rawQuery("PRAGMA schema_version", null).use { it.moveToFirst(); it.getInt(0) } }
        Robolectric.buildActivity(SettingsActivity::class.java).setup()

        compose.onNodeWithText(context.getString(R.string.data_control_menu_item)).performScrollTo().performClick()
        compose.onNodeWithText(context.getString(R.string.import_data)).performClick()
        compose.waitForIdle()
        val before = schemaVersion()
        compose.onNodeWithText(context.getString(android.R.string.cancel)).performClick()
        settle { compose.waitForIdle(); schemaVersion() > before }
        assertEquals(before + 1, schemaVersion())
    }
}
