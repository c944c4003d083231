package app.compose.focus

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import app.join.JoinViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing up: the sign-up form creates the account and its users/{uid} profile, then switches the join screen to e-mail verification. */
@RunWith(RobolectricTestRunner::class)
class SignUpViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFilledFormCreatesTheAccountAndAsksForTheEmailToBeVerified() {
        sign(ApplicationProvider.getApplicationContext<Context>())
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        val join = focsComponent().viewModel("app.join.JoinViewModel", SavedStateHandle(mapOf("view" to "signUp"))) as JoinViewModel
        settle { join.uiState.value.networkStatus }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SignUpView(false, rememberNavController(), join.uiState, join, rememberScrollState())
        }
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("Ana", "new.user@example.com", "secret1", "secret1").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        compose.onNodeWithText("Sign up").performClick()

        settle { compose.waitForIdle(); join.uiState.value.view == "verifyEmail" }
        assertEquals("verifyEmail", join.uiState.value.view)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val profile = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
        assertEquals(listOf("new.user@example.com", "Ana"), listOf(profile.getString("email"), profile.getString("userName")))
    }
}
