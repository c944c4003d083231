package app.settings2

import app.di3.appUnderTest
import app.di3.remoteUsers
import app.model.repository.ModelRepositoryHolder
import app.network.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val application = appUnderTest()
    private val users = ModelRepositoryHolder(remoteUsers(application), 0)

    @Test
    fun screensStackWithoutRepeatsAndGoingBackEndsAtTheSettingsRoot() {
        val viewModel = SettingsViewModel(users, users, NetworkMonitor(application))
        listOf("account", "account", "data_control").forEach { viewModel.onEvent(SettingsEvent.AddScreen(it)) }
        assertEquals(listOf("account", "data_control"), viewModel.uiState.value.screenHistory)

        viewModel.onEvent(SettingsEvent.GoBackScreen)
        assertEquals("account" to listOf("account"), viewModel.uiState.value.let { it.view to it.screenHistory })
        viewModel.onEvent(SettingsEvent.GoBackScreen)
        assertEquals("settings" to emptyList<String>(), viewModel.uiState.value.let { it.view to it.screenHistory })
    }
}
