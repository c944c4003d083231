package app.chat.actions

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pinning a project shortcut: the launcher gets a shortcut named after the project that opens HomeActivity on its id, and the page then knows the shortcut exists. */
@RunWith(RobolectricTestRunner::class)
class CreateShortcutActionTest {
    @Test
    fun theProjectShortcutIsPinnedAndOpensTheProject() {
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Work", todoListTableName = null, timeStamp = 1L).apply { id = 7 }
        val todos = focsComponent().viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val exists = mutableStateOf(false)
        checkShortcutExists(activity, todos.uiState, exists)
        assertFalse(exists.value)

        val failed = mutableStateOf(false)
        runBlocking {
            createProjectShortcut(mutableStateOf(false), activity, Color.Red, ThemeColors.Light, todos.uiState, exists, failed,
                mutableStateOf("Garden"), mutableStateOf(true))
        }
        val pinned = activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals(listOf("7", "Garden"), listOf(pinned.id, pinned.shortLabel.toString()))
        assertEquals(HomeActivity::class.java.name to Intent.ACTION_VIEW, pinned.intent!!.component!!.className to pinned.intent!!.action)
        assertEquals("7", pinned.intent!!.getStringExtra("projectID"))
        assertTrue(exists.value)
        assertFalse(failed.value)
    }

    @Test
    fun aLauncherWithoutPinnedShortcutsEndsTheLoadingWithTheFailureDialog() {
        val todos = focsComponent().viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle()) as TodoListViewModel
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)
        val loading = mutableStateOf(false)
        val failed = mutableStateOf(false)
        runBlocking {
            createProjectShortcut(loading, activity, Color.Red, ThemeColors.Light, todos.uiState, mutableStateOf(false), failed,
                mutableStateOf("Garden"), mutableStateOf(true))
        }
        assertEquals(false to true, loading.value to failed.value)
    }
}
