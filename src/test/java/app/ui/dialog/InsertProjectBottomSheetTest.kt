package app.ui.dialog

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.bottomsheet.AccessController
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Creating or editing a project: the insert sheet's form (PickerContent) saves a new project with its name, category and chosen colour, and renames it when opened for editing. */
@RunWith(RobolectricTestRunner::class)
class InsertProjectBottomSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored(): List<Project> = runBlocking { component.projectRepository.getAllProjects().first() }

    @Test
    fun theFilledFormIsStoredAndEditingRenamesTheProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        // the sheet's host composes it only while it is shown
        val shown = mutableStateOf(true)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            if (shown.value) InsertProjectBottomSheet(mutableStateOf(HomeState()), projects.state, HomeViewModel(), projects, AccessController())
        }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Garden")
        fields[1].performTextInput("Outdoor")
        // one tap on a colour swatch (no text, in the picker's list) chooses its colour
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()) and
            SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config })[0].performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        compose.mainClock.advanceTimeBy(600) // the sheet saves half a second after the tap
        settle { compose.waitForIdle(); stored().isNotEmpty() }
        val created = stored().single()
        assertEquals(listOf("Garden", "Outdoor"), listOf(created.projectName, created.category))
        assertNotNull(created.colorRandom)

        shown.value = false
        compose.waitForIdle()
        projects.onEvent(UiEvent.UpdateProjectSingle(created))
        projects.onEvent(UiEvent.EditSignal(true))
        shown.value = true
        settle { compose.waitForIdle(); compose.onAllNodes(hasSetTextAction())[1].fetchSemanticsNode().config[SemanticsProperties.EditableText].text == "Outdoor" }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Garden plot")
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        compose.mainClock.advanceTimeBy(600)
        settle { compose.waitForIdle(); stored().single().projectName == "Garden plot" }
        assertEquals(listOf(created.id to "Outdoor"), stored().map { it.id to it.category })
    }
}
