package app.settings.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.settings2.SettingsViewModel
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing out (A9): confirming the sign-out dialog signs the user out, clears the settings' user and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class SignOutDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun confirmingSignsTheUserOutAndClosesTheDialog() {
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        val component = focsComponent()
        runBlocking { component.remoteUserRepository.signUp(User(email = "sign.out@example.com", userName = "Ana"), "secret1") }
        val settings = component.viewModel("app.settings2.SettingsViewModel", SavedStateHandle()) as SettingsViewModel
        settle { settings.uiState.value.user?.userName == "Ana" }
        assertEquals("Ana", settings.uiState.value.user?.userName)
        val shown = mutableStateOf(true)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            if (shown.value) SignOutDialog(settings, shown, settings.uiState)
        }
        compose.onAllNodesWithText("Are you sure you want to sign out?").assertCountEquals(1)
        // the confirm button is labelled with support_cancel, as is the dismiss button; the confirm one comes second
        compose.onAllNodesWithText("Cancel")[1].performClick()

        settle { !shown.value }
        assertEquals("user=${settings.uiState.value} auth=${FirebaseAuth.getInstance().currentUser} cancels=${compose.onAllNodesWithText("Cancel").fetchSemanticsNodes().map { it.config.toString() }}", false, shown.value)
        assertEquals(null, settings.uiState.value.user)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
