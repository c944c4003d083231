package app.filemanager

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.appUnderTest
import app.di3.remoteUsers
import app.network.NetworkMonitor
import app.repository2.RepositoryFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileManagerViewModelTest {
    private val application = appUnderTest()
    private val users = remoteUsers(application)

    @Test
    fun exportedFilesOfTheAskedFormatAreListedNewestFirst() {
        val folder = File(application.getExternalFilesDir(null), "FCSFile").apply { mkdirs() }
        listOf("old.fcs" to 1_000L, "new.fcs" to 2_000L, "other.fc" to 3_000L).forEach { (name, time) ->
            File(folder, name).apply { writeText(name) }.setLastModified(time)
        }

        val viewModel = FileManagerViewModel(RepositoryFactory(users), NetworkMonitor(application),
            SavedStateHandle(mapOf("fileFormat" to "fcs")), application)
        repeat(500) { if (viewModel.state.value.filesListLive.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf("new.fcs", "old.fcs"), viewModel.state.value.filesListLive.map { it.filesName })
    }
}
