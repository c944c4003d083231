package app.ui.screens

import O0.x1_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.bottomsheet.AccessController
import app.bottomsheet.BottomSheet
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.todo.list.TodoListContent
import app.todo.section.SectionState
import app.todo.section.SectionViewModel
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.ui.adaptive.isWideLayout
import app.ui.modifier.applyInsets
import kotlinx.coroutines.CoroutineScope

/**
 * Has the three-argument composable shape (padding, composer, changed flags), so it can be passed
 * wherever a content lambda that receives PaddingValues is expected.
 */
class HomeContentLambda(
    val colors: ThemeColors,
    val uiState: State<TodoListUiState>,
    val sectionState: State<SectionState>,
    val bottomSheetState: AccessController,
    val scope: CoroutineScope,
    val uiController: x1_2,
    val viewModel: TodoListViewModel,
    val secondSheetState: AccessController,
    val horizontalMode: Boolean,
    val sectionViewModel: SectionViewModel,
    val projectsState: State<*>,
    val projectListViewModel: ProjectListViewModel,
    val fabColor: MutableState<Color>,
    val recognizedText: MutableState<String>,
    val showSubscriptionRequired: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller left the two padding bits of changed unset, the composer is asked
        // directly: 4 records padding as changed and 2 as the same. For example, changed 0 with
        // equal padding gives flags 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // The body runs unless the masked flags equal 18, which means bit 16 is set, padding is
        // reported unchanged (2) and the force bit 1 is clear. With flags 2 the mask gives 2, so
        // the body still runs.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val backgroundColor = colors.background
            val fillMaxSize = Modifier.fillMaxSize()
            // The background comes before the padding, so the colour also covers the padded
            // margin, while fillMaxSize applies to the area inside the padding.
            val boxModifier = Modifier.background(backgroundColor, RectangleShape).padding(padding).then(fillMaxSize)
            // Children start at the top-left unless they set their own alignment, as both sheets
            // below do.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Emits the outer box node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on first insertion or when it differs from
            // the value remembered in this slot, which avoids a node update on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)

            // The outer replace group and the distinct keys of the two inner groups keep each
            // branch's slot contents apart. Switching insetsHandled therefore never reuses the
            // other branch's slots, and the empty else group keeps the structure parallel.
            composer.startReplaceGroup(-221478362)
            val applyInsetPadding: Boolean
            if (!sectionState.value.insetsHandled) {
                composer.startReplaceGroup(1317920523)
                // Insets apply only when the section state has not handled them and the layout is
                // not wide. For example, insetsHandled false on a narrow layout gives true.
                applyInsetPadding = !isWideLayout(composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2094135510)
                composer.endReplaceGroup()
                applyInsetPadding = false
            }
            // With insets, the column's modifier starts from fillMaxSize; without them it gets a
            // bare Modifier and wraps its content.
            val columnModifier = if (applyInsetPadding) applyInsets(fillMaxSize) else Modifier
            composer.endReplaceGroup()

            // Children stack from the top and align to the start edge.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Emits the column node with the list content
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            // fabColor and recognizedText are unwrapped here, so a change to either recomposes
            // this body. uiState, sectionState and projectsState are passed as holders for the
            // list to read itself.
            TodoListContent(
                uiState,
                sectionState,
                fabColor.value,
                horizontalMode,
                recognizedText.value,
                viewModel,
                sectionViewModel,
                projectsState,
                projectListViewModel,
                secondSheetState,
                composer,
                805309440
            )
            // Closes only the column; the sheets and overlays that follow become further children
            // of the box.
            composer.endNode()

            // The effect is keyed on the dismissed flag, so its coroutine is cancelled and
            // restarted each time isSheetDismissed flips. The remembered effect body is rebuilt
            // only when the uiState holder itself changes.
            val sheetDismissed = uiState.value.isSheetDismissed
            val effectChanged = composer.changed(uiState)
            // Each rememberedValue call reads the next slot in order, so the remember blocks in
            // this method must keep their order and count, or cached values would reach the wrong
            // call.
            var effect = composer.rememberedValue()
            if (effectChanged || effect === Composer.Empty) {
                effect = SheetStateEffect(uiState, bottomSheetState, null)
                composer.updateRememberedValue(effect)
            }
            LaunchedEffect(sheetDismissed, effect as suspend CoroutineScope.() -> Unit, composer)

            val firstSheetModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
            // The callback is rebuilt when scope or viewModel is a different instance, or when
            // uiController differs by equality.
            val firstChanged = composer.changedInstance(scope) or composer.changed(uiController) or
                composer.changedInstance(viewModel)
            var onFirstDismiss = composer.rememberedValue()
            if (firstChanged || onFirstDismiss === Composer.Empty) {
                onFirstDismiss = SheetDismissLambda(viewModel, uiController, scope, showSubscriptionRequired, bottomSheetState)
                composer.updateRememberedValue(onFirstDismiss)
            }
            // The fourth argument is the negation of isSheetDismissed, read during composition, so
            // a dismissal recomposes this call.
            BottomSheet(
                firstSheetModifier,
                bottomSheetState,
                onFirstDismiss as () -> Unit,
                !uiState.value.isSheetDismissed,
                0,
                null,
                rememberComposableLambda(
                    914142452,
                    true,
                    SheetContentLambda(
                        uiState,
                        showSubscriptionRequired,
                        bottomSheetState,
                        viewModel,
                        horizontalMode,
                        sectionViewModel,
                        recognizedText
                    ),
                    composer
                ),
                composer,
                12582960,
                112
            )

            // Both sheets are aligned to the box's bottom centre instead of its top-start default.
            val secondSheetModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
            val secondChanged = composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                composer.changed(uiState)
            var onSecondDismiss = composer.rememberedValue()
            // Rebuilt when scope or viewModel is a different instance, or when the uiState holder
            // differs by equality.
            if (secondChanged || onSecondDismiss === Composer.Empty) {
                onSecondDismiss = SecondSheetDismissLambda(scope, secondSheetState, viewModel, uiState, 0)
                composer.updateRememberedValue(onSecondDismiss)
            }
            // Unlike the first sheet, this one always receives true for the same argument.
            BottomSheet(
                secondSheetModifier,
                secondSheetState,
                onSecondDismiss as () -> Unit,
                true,
                0,
                null,
                rememberComposableLambda(
                    -143824149,
                    true,
                    SecondSheetContentLambda(viewModel, fabColor, uiState, secondSheetState, horizontalMode),
                    composer
                ),
                composer,
                12586032,
                112
            )
            // The overlays come after the sheets, and a box draws later children over earlier
            // ones. When visible, the detail view therefore covers both sheets, and the two panels
            // cover it, with the second panel on top.
            AnimatedVisibility(
                uiState.value.isDetailVisible,
                null,
                fadeIn(),
                fadeOut(),
                null,
                rememberComposableLambda(-967716703, true, DetailContentLambda(uiState, viewModel, horizontalMode), composer),
                composer,
                200064,
                18
            )
            AnimatedVisibility(
                sectionState.value.isFirstPanelVisible,
                null,
                fadeIn(),
                fadeOut(),
                null,
                rememberComposableLambda(
                    -100811240,
                    true,
                    FirstPanelContentLambda(uiState, sectionState, sectionViewModel, viewModel, 0),
                    composer
                ),
                composer,
                200064,
                18
            )
            AnimatedVisibility(
                sectionState.value.isSecondPanelVisible,
                null,
                fadeIn(),
                fadeOut(),
                null,
                rememberComposableLambda(
                    -254584295,
                    true,
                    SecondPanelContentLambda(uiState, sectionState, sectionViewModel, viewModel),
                    composer
                ),
                composer,
                200064,
                18
            )
            // Closes the outer box, after the three overlays above, which are emitted
            // inside it.
            composer.endNode()
        } else {
            // When skipped, the composer keeps the nodes from the last run and moves past this
            // group.
            composer.skipToGroupEnd()
        }
    }
}
