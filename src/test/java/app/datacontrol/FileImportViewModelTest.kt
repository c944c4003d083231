package app.datacontrol

import androidx.lifecycle.SavedStateHandle
import android.content.Context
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

/** Deleting the account (A10): the leaving user's feedback is filed under their e-mail, then their profile and sign-in account are deleted. */
@RunWith(RobolectricTestRunner::class)
class FileImportViewModelTest {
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
        val feedback = FirebaseFirestore.getInstance().collection("feedbacks").document("leaving@example.com").get().result
        assertEquals("Too many reminders", feedback.getString("message"))

        viewModel.onEvent(FileImportEvent.DeleteAccount)
        settle { FirebaseAuth.getInstance().currentUser == null }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertFalse(users.document(uid).get().result.exists())
        assertTrue(runBlocking { component.remoteUserRepository.loginUser("leaving@example.com", "secret1") }.message!!.startsWith("Failed to login user"))
    }
}
