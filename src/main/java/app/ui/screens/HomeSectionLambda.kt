/*
 * Serves two unrelated composable bodies from one function object, chosen by which constructor
 * built it. The first constructor gives the home screen's floating action button. It is shown only
 * while no detail view, dialog, menu or panel is open, and its colour depends on the layout mode.
 * The second constructor renders one project row through ProjectItem. Both constructors fill the
 * same fields, so a field's name matches its meaning only in the button case, and invoke casts
 * each field back to the type its branch expects.
 */
package app.ui.screens

import X.X0_2
import android.content.Context
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel
import app.bottomsheet.AccessController
import app.compose.fab.AnimatedFab
import app.icons.ThemeColors
import app.projects.actions.ProjectActions
import app.projects.importing.ProjectListViewModel
import app.projects.views.ProjectItem
import app.todo.actions.FabClickAction
import app.todo.section.SectionState
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.ui.modifier.applyInsets
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Takes the composer and flags as Any? parameters, so the same class fits either composable body.
 */
class HomeSectionLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the button body and 1 the project row; invoke sends every value other than 0 to
     * the project row.
     */
    val kind: Int
    /**
     * In the project case uiState holds the project, sectionState the context, fabColor the
     * project sheet state, colors the projects state, viewModel the project list view model and
     * sheetState the actions.
     */
    val uiState: Any?
    val sectionState: Any?
    val fabExpanded: MutableState<*>
    /**
     * In the button case this picks the primary colour over the fabColor state; in the project
     * case it holds the enabled flag.
     */
    val horizontalMode: Boolean
    val colors: Any?
    val viewModel: ViewModel
    val fabColor: Any?
    val sheetState: Any?

    constructor(
        uiState: State<TodoListUiState>,
        sectionState: State<SectionState>,
        fabExpanded: MutableState<Boolean>,
        horizontalMode: Boolean,
        colors: ThemeColors,
        viewModel: TodoListViewModel,
        fabColor: MutableState<Color>,
        sheetState: AccessController
    ) {
        kind = 0
        this.uiState = uiState
        this.sectionState = sectionState
        this.fabExpanded = fabExpanded
        this.horizontalMode = horizontalMode
        this.colors = colors
        this.viewModel = viewModel
        this.fabColor = fabColor
        this.sheetState = sheetState
    }

    constructor(
        project: Project,
        context: Context,
        projectSheetState: X0_2,
        toggleState: MutableState<*>,
        enabled: Boolean,
        projectsState: State<*>,
        projectListViewModel: ProjectListViewModel,
        actions: ProjectActions,
        marker: Int
    ) {
        kind = 1
        // Any change to these assignments must be mirrored in the casts of invoke's project
        // branch, which reads the fields back in these roles.
        uiState = project
        sectionState = context
        fabColor = projectSheetState
        fabExpanded = toggleState
        horizontalMode = enabled
        colors = projectsState
        viewModel = projectListViewModel
        sheetState = actions
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val todoState = uiState as State<TodoListUiState>
                val sections = sectionState as State<SectionState>
                val themeColors = colors as ThemeColors
                val todoViewModel = viewModel as TodoListViewModel
                val colorState = fabColor as MutableState<Color>
                val bottomSheet = sheetState as AccessController
                val composer = first as Composer
                val flags = second as Int
                // The body runs unless the low two flag bits equal 2 (unchanged); bit 1 forces it
                // to run.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // All seven conditions must hold; for example, a visible button with the menu
                    // open stays hidden. Each check reads .value, so a change to any of them
                    // recomposes this body.
                    if (todoState.value.isFabVisible && !todoState.value.isDetailVisible &&
                        !todoState.value.isDialogVisible && !sections.value.isPanelOpen &&
                        !sections.value.isFirstPanelVisible && !sections.value.isSecondPanelVisible &&
                        !todoState.value.isMenuVisible
                    ) {
                        // Each branch opens its own replace group with a distinct key, and the
                        // shared endReplaceGroup below closes whichever was opened, so any new
                        // branch must open one too.
                        composer.startReplaceGroup(-2062830727)
                        // The box gets insets only and no size, and it centres the button inside
                        // itself.
                        val boxModifier = applyInsets(Modifier)
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val modifier = composer.materializeModifier(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        // Emits the box node that hosts the FAB
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                        val expandedState = fabExpanded
                        // This cast holds in this branch because the first constructor accepts
                        // only MutableState<Boolean>.
                        val isExpanded = expandedState.value as Boolean
                        val horizontal = horizontalMode
                        // Horizontal mode uses the theme's primary colour; otherwise the current
                        // fabColor value is read, so colour changes recompose here.
                        val backgroundColor = if (horizontal) themeColors.primary else colorState.value
                        // The click action is rebuilt when the uiState holder differs by equality
                        // or the view model is a different instance.
                        val invalid = composer.changed(todoState) or composer.changedInstance(todoViewModel)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            val action = FabClickAction(todoState, todoViewModel, bottomSheet, expandedState, 1)
                            composer.updateRememberedValue(action)
                            onClick = action
                        }
                        AnimatedFab(
                            isExpanded,
                            backgroundColor,
                            onClick as () -> Unit,
                            0.0f,
                            rememberComposableLambda(
                                -774702936,
                                true,
                                FabContentLambda(todoState, horizontal, themeColors),
                                composer
                            ),
                            composer,
                            1573248,
                            34
                        )
                        // Closes the button's box before the shared replace group ends below.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(-2072926001)
                    }
                    composer.endReplaceGroup()
                } else {
                    // When skipped, the composer keeps the button as last emitted.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val project = uiState as Project
                val context = sectionState as Context
                val projectSheetState = fabColor as X0_2
                val projectsState = colors as State<*>
                val projectListViewModel = viewModel as ProjectListViewModel
                val actions = sheetState as ProjectActions
                val composer = first as Composer
                // ProjectItem receives fixed changed flags instead of the ones passed in second.
                second as Int
                // fabExpanded and horizontalMode pass through uncast and here carry the toggle
                // state and the enabled flag.
                ProjectItem(
                    project,
                    context,
                    projectSheetState,
                    fabExpanded,
                    horizontalMode,
                    projectsState,
                    projectListViewModel,
                    actions,
                    composer,
                    updateChangedFlags(513)
                )
            }
        }
        // Both branches return Unit, which satisfies Function2's Any? result.
        return Unit
    }
}
