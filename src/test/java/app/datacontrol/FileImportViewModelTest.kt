package app.datacontrol

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The data-control view model: compacting the databases and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class FileImportViewModelTest {
    private fun freePages(db: RoomDatabase) = db.openHelper.writableDatabase.query("PRAGMA freelist_count").use { it.moveToFirst(); it.getLong(0) }

    /** The Vacuum event runs VACUUM on each database, which empties its free pages. */
    @Test
    fun theVacuumEventLeavesNoFreePagesInTheDatabases() {
        val component = focsComponent()
        val databases = listOf(component.noteDatabase, component.planDataBase, component.toDoListDataBase, component.aiChatDataBase,
            component.blockerDatabase)
        databases.forEach {
            it.openHelper.writableDatabase.apply {
                // Android's SQLite frees pages on each commit (auto_vacuum FULL); without it, deleted rows leave free pages
                query("PRAGMA auto_vacuum = NONE").close()
                execSQL("VACUUM")
                execSQL("CREATE TABLE deleted_rows(data BLOB)")
                execSQL("INSERT INTO deleted_rows VALUES (zeroblob(200000))")
                execSQL("DROP TABLE deleted_rows")
            }
            assertTrue(freePages(it) > 0)
        }
        (component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel).onEvent(FileImportEvent.Vacuum)
        settle { databases.all { freePages(it) == 0L } }
        assertEquals(listOf(0L, 0L, 0L, 0L, 0L), databases.map { freePages(it) })
    }

    /** The leaving user's feedback is filed under their e-mail, then their profile and sign-in account are deleted. */
    @Test
    fun feedbackIsFiledThenTheProfileAndAccountAreDeleted() {
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        val component = focsComponent()
        runBlocking { component.remoteUserRepository.signUp(User(email = "leaving@example.com", userName = "Ana"), "secret1") }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val users = FirebaseFirestore.getInstance().collection("users")
        assertTrue(users.document(uid).get().result.exists())
        val viewModel = component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel
        settle { viewModel.uiState.value.networkStatus }

        viewModel.onEvent(FileImportEvent.DeleteAccountFeedBack("Too many reminders"))
        settle { viewModel.uiState.value.deleteAccountFeedBackCompleted }
        // Sending the feedback ends its processing and does not yet count the account as deleted.
        assertEquals(false to false, viewModel.uiState.value.let { it.deleteAccountFeedBackProcessing to it.deleteAccountCompleted })
        val feedback = FirebaseFirestore.getInstance().collection("feedbacks").document("leaving@example.com").get().result
        assertEquals("Too many reminders", feedback.getString("message"))

        viewModel.onEvent(FileImportEvent.DeleteAccount)
        settle { FirebaseAuth.getInstance().currentUser == null }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertFalse(users.document(uid).get().result.exists())
        assertTrue(runBlocking { component.remoteUserRepository.loginUser("leaving@example.com", "secret1") }.message!!.startsWith("Failed to login user"))
    }

    /** Asking for storage access once all-files access is granted (Android R+) goes on without opening the settings page. */
    @Test
    fun grantedAllFilesAccessGoesOnWithoutOpeningSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val viewModel = focsComponent().viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel
        viewModel.onEvent(FileImportEvent.RequestPermissions())
        settle { viewModel.uiState.value.isLoading }
        assertEquals(true to null, viewModel.uiState.value.isLoading to shadowOf(app).nextStartedActivity)
    }
}
