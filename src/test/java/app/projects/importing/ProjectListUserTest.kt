package app.projects.importing

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import app.di3.appUnderTest
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.remoteUsers
import app.di3.settle
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Keeping the user state and premium flags in sync (also the main screen after a sign-in): once online, the project list loads the signed-in user's document, writes the premium flags, and follows the document's changes. */
@RunWith(RobolectricTestRunner::class)
class ProjectListUserTest {
    @Test
    fun theSignedInUsersDocumentReachesTheStateAndItsChangesFollow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        FirebaseAuth.getInstance().signOut()
        runBlocking { remoteUsers(appUnderTest()).signUp(User(email = "nora@example.com", userName = "Nora", lifetime = true), "secret1") }
        val projects = focsComponent().viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel

        settle { projects.state.value.user?.userName == "Nora" }
        assertEquals("nora@example.com", projects.state.value.user?.email)
        val premium = EncryptedSharedPreferences.create("premium_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        settle { premium.getString("user_email", null) != null }
        assertTrue(premium.getBoolean("is_premium", false))

        FirebaseFirestore.getInstance().collection("users").document(projects.state.value.user!!.uid).update("userName", "Nora K")
        settle { projects.state.value.user?.userName == "Nora K" }
        assertEquals("Nora K", projects.state.value.user?.userName)
    }

    /** A sign-out and a later sign-in, while the list is up, reach its user without a relaunch. */
    @Test
    fun aLaterSignOutAndSignInReachTheList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        val users = remoteUsers(appUnderTest())
        runBlocking { users.signUp(User(email = "ida@example.com", userName = "Ida"), "secret1") }
        val projects = focsComponent().viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        settle { projects.state.value.user?.userName == "Ida" }

        users.logOut()
        settle { projects.state.value.user == null }
        assertNull(projects.state.value.user)
        runBlocking { users.loginUser("ida@example.com", "secret1") }
        settle { projects.state.value.user?.userName == "Ida" }
        assertEquals("ida@example.com", projects.state.value.user?.email)
    }
}
