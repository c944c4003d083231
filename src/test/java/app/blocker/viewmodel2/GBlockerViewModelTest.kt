package app.blocker.viewmodel2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.blocker.repo.BlockerRepositoryDelegate
import app.di3.appUnderTest
import app.di3.remoteUsers
import app.domain.apps.GetAppsUseCase
import app.domain.blocker.notification.NotificationSettingsUseCase
import app.domain.blocker.update.BlockerUseCase
import app.domain.categories.GetCategoriesUseCase
import app.domain.rules.GetRulesUseCase
import app.domain.schedules.GetSchedulesUseCase
import app.domain.settings.SubClassSettingsUseCase
import app.network.NetworkMonitor
import app.schedule.StoredSettings
import com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GBlockerViewModelTest {
    private val application = appUnderTest()
    private val db = Room.inMemoryDatabaseBuilder(application, BlockerDatabase::class.java).build()
    private val repository = BlockerRepositoryDelegate(db.getBlockerDao(), db)
    private val users = remoteUsers(application)
    private val viewModel = GBlockerViewModel(BlockerUseCase(repository), NotificationSettingsUseCase(repository),
        GetAppsUseCase(NetworkMonitor(application)), GetRulesUseCase(users), SubClassSettingsUseCase(users), GetCategoriesUseCase(),
        GetAppsUseCase(NetworkMonitor(application)), GetSchedulesUseCase(), SavedStateHandle(), application)

    private fun blocker(name: String, type: String) = StoredSettings(null, name, false, true, null, null, null, null, null, null,
        "[\"com.example.game\"]", null, type, null, null, false, "timeRules", null, 1L, null)

    private fun listed(until: (List<StoredSettings>) -> Boolean): List<Pair<String, Boolean>> {
        repeat(500) { if (!until(viewModel.uiState.value.blockListLive)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return viewModel.uiState.value.blockListLive.map { it.title to it.pinned }
    }

    @Test
    fun globalBlockersAreListedAndOneIsTurnedOff() {
        viewModel.handleEvent(BlockerAction.InsertBlocker(blocker("Games", "Global_Blocker")))
        viewModel.handleEvent(BlockerAction.InsertBlocker(blocker("Study", "Project_Blocker")))
        assertEquals(listOf("Games" to true), listed { it.isNotEmpty() })

        viewModel.handleEvent(BlockerAction.UpdateBlocker(viewModel.uiState.value.blockListLive[0].let {
            StoredSettings(it.id, it.title, it.completed, false, it.archived, it.deleted, it.note, it.priority, it.position, it.starred,
                it.color, it.summary, it.description, it.location, it.reminder, it.repeating, it.repeatRule, it.repeatType, it.timestamp,
                it.owner).apply { sortIndex = it.sortIndex }
        }))
        assertEquals(listOf("Games" to false), listed { it.singleOrNull()?.pinned == false })
        db.close()
    }
}
