/*
 * Draws one page of a file pager: a fading, centered box that holds a column with an optional
 * action bar on top and a viewer for the page's file below. The page index picks the file. A
 * remembered selection flag, true when the pager's current page is this page, is passed to a
 * launched effect and to the viewer. The bar is absent in full screen and shows its two buttons
 * only when actions are enabled and the item is editable or owned by the current user. The viewer
 * is chosen by MIME prefix. Layout nodes are emitted by hand, so the start and end calls and the
 * remembered-slot reads must stay in matching order.
 */
package app.files.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.files.actions.FilesViewModelAction
import app.videopreview.FileCard
import app.videopreview.ImageViewOpen
import app.videopreview.VideoPlayerScreens
import app.icons.IconResource
import app.icons.ThemeColors
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.actions.TodoContextAction
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui.insets.InsetModifiers
import app.ui.modifier.ModifierExtensions
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything a page needs. The pager calls invoke for each page it composes, passing the
 * page index as the Int right after the scope and the composer after that.
 */
class FilePagerContent(
    val files: List<Files>,
    val pagerState: PagerState,
    val activity: Activity,
    val viewModel: TodoListViewModel,
    val uiState: State<FilesState>,
    val todoState: State<TodoState>,
    val theme: ThemeColors,
    val context: Context,
    val callbacks: FilesViewModel,
    val color: Long
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        one: PagerScope,
        two: Int,
        three: Composer,
        four: Int
    ) {
        // The page index picks the file, so the pager's page count must not exceed files.size or
        // this line throws. The local name hides the list field, which is why the list is written
        // as this.files below.
        val files = this.files[two]

        // Selection of this page, recreated whenever the current page changes
        val pageChanged = three.changed(pagerState.currentPage)
        // changed() and rememberedValue() each use a slot in call order, so every remember step in
        // this method must run in the same order on each composition. Example: when currentPage
        // moves from 2 to 3, this state is rebuilt, giving page 3 true and page 2 false.
        var isPage = three.rememberedValue()
        if (pageChanged || isPage === Composer.Empty) {
            isPage = mutableStateOf(pagerState.currentPage == two)
            three.updateRememberedValue(isPage)
        }
        // The same state object goes to the launched effect and to whichever viewer is shown, so
        // they can tell whether this page is the current one.
        val selected = isPage as MutableState<Boolean>

        // Outer box of the page
        val boxModifier = ModifierExtensions.fadeIn(Modifier, 0.0f, 1000, three, 13)
            .fillMaxSize()
            .wrapContentSize(Alignment.Center)
        // Every layout node below follows the same sequence: start a reusable node, create it on
        // first composition or reuse it otherwise, then set the measure policy, composition
        // locals, key hash and modifier. Each node started must later be matched by an endNode;
        // this outer box is closed by the last call at the end.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = three.compoundKeyHash
        val boxLocals = three.currentCompositionLocalMap
        val boxMaterialized = three.materializeModifier(boxModifier)
        val constructor = ComposeUiNode.Constructor
        // A node can only be emitted when the composer has an applier; invalidApplier throws
        // otherwise.
        if (three.applier == null) {
            invalidApplier()
        }
        three.startReusableNode()
        if (three.inserting) {
            three.createNode(constructor)
        } else {
            three.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(three).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(three).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the value remembered
        // in this slot, so an unchanged node is not updated on every recomposition.
        if (three.inserting || three.rememberedValue() != boxHash) {
            three.updateRememberedValue(boxHash)
            three.apply(boxHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(three).set(boxMaterialized, setModifier)

        // The selection value is read here because it is the key of the LaunchedEffect below.
        val selectedValue = selected.value
        // The effect block is rebuilt when the selection state object, the list, this page's file,
        // the activity or the view model changes.
        var effectChanged = three.changed(selected) or three.changedInstance(this.files) or three.changedInstance(files)
        effectChanged = effectChanged or three.changedInstance(activity)
        effectChanged = effectChanged or three.changedInstance(viewModel)
        var effect = three.rememberedValue()
        if (effectChanged || effect === Composer.Empty) {
            effect = FilePager.PageSelectedEffect(selected, this.files, files, activity, viewModel, null)
            three.updateRememberedValue(effect)
        }
        // LaunchedEffect restarts only when its key, the selected value, changes, and a restart
        // cancels the running coroutine first. A newly built block alone does not restart it, so a
        // rebuilt block first runs at the next change of selection.
        LaunchedEffect(selectedValue, effect as suspend CoroutineScope.() -> Unit, three)

        // Column holding the top bar and the file content
        val centerArrangement = Arrangement.Center
        val centerHorizontally = Alignment.CenterHorizontally
        // The column centers its children vertically and horizontally and fills the outer box.
        val columnPolicy = columnMeasurePolicy(centerArrangement, centerHorizontally, three, 54)
        val columnHash = three.compoundKeyHash
        val columnLocals = three.currentCompositionLocalMap
        val columnMaterialized = three.materializeModifier(Modifier.fillMaxSize())
        if (three.applier == null) {
            invalidApplier()
        }
        three.startReusableNode()
        if (three.inserting) {
            three.createNode(constructor)
        } else {
            three.useNode()
        }
        Updater<ComposeUiNode>(three).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(three).set(columnLocals, setLocals)
        if (three.inserting || three.rememberedValue() != columnHash) {
            three.updateRememberedValue(columnHash)
            three.apply(columnHash, setHash)
        }
        Updater<ComposeUiNode>(three).set(columnMaterialized, setModifier)

        val uiState = this.uiState
        // In full screen the whole top bar is left out, and the column then holds only the content
        // box.
        val isFullScreen = uiState.value.isFullScreen
        val todoState = this.todoState
        val callbacks = this.callbacks
        if (!isFullScreen) {
            // Each branch opens a group with its own key, so the composer can tell the bar from
            // its absence. The single endReplaceGroup after the if closes whichever group was
            // opened.
            three.startReplaceGroup(-1797945090)
            // Top bar with the action buttons, hidden in full screen
            val rowModifier = InsetModifiers.barsPadding(Modifier.wrapContentHeight())
                .background(Color.Transparent, RectangleShape)
            // The buttons sit in a row that is centered both ways and only as tall as its content.
            val rowPolicy = rowMeasurePolicy(centerArrangement, Alignment.CenterVertically, three, 54)
            val rowHash = three.compoundKeyHash
            val rowLocals = three.currentCompositionLocalMap
            val rowMaterialized = three.materializeModifier(rowModifier)
            if (three.applier == null) {
                invalidApplier()
            }
            three.startReusableNode()
            if (three.inserting) {
                three.createNode(constructor)
            } else {
                three.useNode()
            }
            Updater<ComposeUiNode>(three).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(three).set(rowLocals, setLocals)
            if (three.inserting || three.rememberedValue() != rowHash) {
                three.updateRememberedValue(rowHash)
                three.apply(rowHash, setHash)
            }
            Updater<ComposeUiNode>(three).set(rowMaterialized, setModifier)

            val editable = todoState.value.selectedItem.editable
            val theme = this.theme
            // Shown when the item is editable or owned by the current user
            if ((editable && uiState.value.actionsEnabled) ||
                (todoState.value.user != null &&
                    todoState.value.selectedItem.owner == todoState.value.user?.uid &&
                    uiState.value.actionsEnabled)
            ) {
                // Both arms of the test need actionsEnabled. Example: editable is false and the
                // owner equals the user's uid; with actionsEnabled true the button is shown, with
                // it false the button is hidden whatever the owner.
                three.startReplaceGroup(380182472)
                val buttonColumnModifier = Modifier.wrapContentSize()
                val buttonColumnPolicy = columnMeasurePolicy(centerArrangement, centerHorizontally, three, 54)
                val buttonColumnHash = three.compoundKeyHash
                val buttonColumnLocals = three.currentCompositionLocalMap
                val buttonColumnMaterialized = three.materializeModifier(buttonColumnModifier)
                if (three.applier == null) {
                    invalidApplier()
                }
                three.startReusableNode()
                if (three.inserting) {
                    three.createNode(constructor)
                } else {
                    three.useNode()
                }
                Updater<ComposeUiNode>(three).set(buttonColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(three).set(buttonColumnLocals, setLocals)
                if (three.inserting || three.rememberedValue() != buttonColumnHash) {
                    three.updateRememberedValue(buttonColumnHash)
                    three.apply(buttonColumnHash, setHash)
                }
                Updater<ComposeUiNode>(three).set(buttonColumnMaterialized, setModifier)
                val spacing = 10.dp
                val shapeModifier = Modifier.clip(RoundedCornerShape(spacing))
                // The interaction source is created once and then reused, so the ripple state
                // survives recompositions of the page.
                var interactionSource = three.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    three.updateRememberedValue(interactionSource)
                }
                val indication = ripple(bounded = true, color = theme.rippleColor)
                val onClickChanged = three.changed(todoState) or three.changedInstance(context)
                var onClick = three.rememberedValue()
                if (onClickChanged || onClick === Composer.Empty) {
                    onClick = TodoContextAction(todoState, context, 1)
                    three.updateRememberedValue(onClick)
                }
                // The clip is applied before clickable, so the ripple is bounded by the 10 dp
                // rounded corners.
                val buttonModifier = ModifierExtensions.buttonPadding(
                    shapeModifier.clickable(
                        interactionSource as MutableInteractionSource,
                        indication,
                        onClick = onClick as () -> Unit
                    ),
                    5, 0.0f, three, 48, 6
                )
                val buttonPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val buttonHash = three.compoundKeyHash
                val buttonLocals = three.currentCompositionLocalMap
                val buttonMaterialized = three.materializeModifier(buttonModifier)
                if (three.applier == null) {
                    invalidApplier()
                }
                three.startReusableNode()
                if (three.inserting) {
                    three.createNode(constructor)
                } else {
                    three.useNode()
                }
                Updater<ComposeUiNode>(three).set(buttonPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(three).set(buttonLocals, setLocals)
                if (three.inserting || three.rememberedValue() != buttonHash) {
                    three.updateRememberedValue(buttonHash)
                    three.apply(buttonHash, setHash)
                }
                Updater<ComposeUiNode>(three).set(buttonMaterialized, setModifier)
                // Icon and description come from resources, and the icon is drawn at size 30 in
                // the theme's icon tint.
                val icon = painterResource(IconResource.PrimaryAction.id, three)
                val description = stringResource(2131887211, three)
                val tint = theme.iconTint
                Icon(icon, description, ModifierExtensions.iconSize(Modifier, 30, three, 54), tint, three)
                // The first endNode closes the button box and the second closes its column, the
                // reverse of the order they were started.
                three.endNode()
                three.endNode()
                // A 10 dp gap follows the first button.
                Spacer(ModifierExtensions.spaceWidth(Modifier, spacing, three), three)
            } else {
                three.startReplaceGroup(369311051)
            }
            // Closes the group of whichever branch ran.
            three.endReplaceGroup()
            val spacing = 10.dp
            // This gap is emitted whenever the top bar is shown, with or without buttons.
            Spacer(ModifierExtensions.spaceWidth(Modifier, spacing, three), three)
            // This repeats the first button's test exactly, so the two buttons appear and
            // disappear together.
            if ((todoState.value.selectedItem.editable && uiState.value.actionsEnabled) ||
                (todoState.value.user != null &&
                    todoState.value.selectedItem.owner == todoState.value.user?.uid &&
                    uiState.value.actionsEnabled)
            ) {
                three.startReplaceGroup(388255616)
                val buttonColumnModifier = Modifier.wrapContentSize()
                val buttonColumnPolicy = columnMeasurePolicy(centerArrangement, centerHorizontally, three, 54)
                val buttonColumnHash = three.compoundKeyHash
                val buttonColumnLocals = three.currentCompositionLocalMap
                val buttonColumnMaterialized = three.materializeModifier(buttonColumnModifier)
                if (three.applier == null) {
                    invalidApplier()
                }
                three.startReusableNode()
                if (three.inserting) {
                    three.createNode(constructor)
                } else {
                    three.useNode()
                }
                Updater<ComposeUiNode>(three).set(buttonColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(three).set(buttonColumnLocals, setLocals)
                if (three.inserting || three.rememberedValue() != buttonColumnHash) {
                    three.updateRememberedValue(buttonColumnHash)
                    three.apply(buttonColumnHash, setHash)
                }
                Updater<ComposeUiNode>(three).set(buttonColumnMaterialized, setModifier)
                val shapeModifier = Modifier.clip(RoundedCornerShape(spacing))
                var interactionSource = three.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    three.updateRememberedValue(interactionSource)
                }
                val indication = ripple(bounded = true, color = theme.rippleColor)
                // This handler depends only on callbacks, so a new callbacks instance is the only
                // thing that rebuilds it.
                val onClickChanged = three.changedInstance(callbacks)
                var onClick = three.rememberedValue()
                if (onClickChanged || onClick === Composer.Empty) {
                    onClick = FilesViewModelAction(callbacks, 10)
                    three.updateRememberedValue(onClick)
                }
                val buttonModifier = ModifierExtensions.buttonPadding(
                    shapeModifier.clickable(
                        interactionSource as MutableInteractionSource,
                        indication,
                        onClick = onClick as () -> Unit
                    ),
                    5, 0.0f, three, 48, 6
                )
                val buttonPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val buttonHash = three.compoundKeyHash
                val buttonLocals = three.currentCompositionLocalMap
                val buttonMaterialized = three.materializeModifier(buttonModifier)
                if (three.applier == null) {
                    invalidApplier()
                }
                three.startReusableNode()
                if (three.inserting) {
                    three.createNode(constructor)
                } else {
                    three.useNode()
                }
                Updater<ComposeUiNode>(three).set(buttonPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(three).set(buttonLocals, setLocals)
                if (three.inserting || three.rememberedValue() != buttonHash) {
                    three.updateRememberedValue(buttonHash)
                    three.apply(buttonHash, setHash)
                }
                Updater<ComposeUiNode>(three).set(buttonMaterialized, setModifier)
                // Same layout as the first button but with its own icon and description.
                val icon = painterResource(IconResource.SecondaryAction.id, three)
                val description = stringResource(2131887128, three)
                val tint = theme.iconTint
                Icon(icon, description, ModifierExtensions.iconSize(Modifier, 30, three, 54), tint, three)
                three.endNode()
                three.endNode()
                Spacer(ModifierExtensions.spaceWidth(Modifier, spacing, three), three)
                three.endReplaceGroup()
            } else {
                // The hidden button still opens and closes an empty group, so the groups that
                // follow keep the same place in the slot table.
                three.startReplaceGroup(369311051)
                three.endReplaceGroup()
            }
            // Closes the row opened for the top bar.
            three.endNode()
        } else {
            three.startReplaceGroup(-1808264246)
        }
        three.endReplaceGroup()

        // Content area: whole page in full screen, otherwise the space left under the top bar
        val contentModifier: Modifier
        // In full screen there is no bar, so the content box fills the whole page.
        if (uiState.value.isFullScreen) {
            contentModifier = Modifier.fillMaxSize()
        } else {
            require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
            // A weight of 1 with fill gives this box all the column height left under the top bar.
            contentModifier = LayoutWeightElement(1.0f, true).background(Color.Transparent, RectangleShape)
        }
        // The viewer is centered inside the content box.
        val contentPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val contentHash = three.compoundKeyHash
        val contentLocals = three.currentCompositionLocalMap
        val contentMaterialized = three.materializeModifier(contentModifier)
        if (three.applier == null) {
            invalidApplier()
        }
        three.startReusableNode()
        if (three.inserting) {
            three.createNode(constructor)
        } else {
            three.useNode()
        }
        Updater<ComposeUiNode>(three).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(three).set(contentLocals, setLocals)
        if (three.inserting || three.rememberedValue() != contentHash) {
            three.updateRememberedValue(contentHash)
            three.apply(contentHash, setHash)
        }
        Updater<ComposeUiNode>(three).set(contentMaterialized, setModifier)

        // Viewer chosen by the file's MIME type
        val isImage = files.fileType.startsWith("image/", false)
        val color = this.color
        // The MIME checks are case-sensitive and run in the order image, video, other. Example:
        // image/png opens the image viewer, video/mp4 opens the player, and application/pdf falls
        // through to the file card.
        if (isImage) {
            three.startReplaceGroup(1306551199)
            ImageViewOpen(files, uiState, callbacks, color, selected, three, 0)
            three.endReplaceGroup()
        } else if (files.fileType.startsWith("video/", false)) {
            three.startReplaceGroup(1306751056)
            // The video flag starts as true and is remembered only inside the video group. It
            // survives recompositions of this page but starts again as true if the page leaves
            // composition and comes back.
            var videoState = three.rememberedValue()
            if (videoState === Composer.Empty) {
                videoState = mutableStateOf(true)
                three.updateRememberedValue(videoState)
            }
            VideoPlayerScreens(
                files, uiState, todoState, callbacks, videoState as MutableState<Boolean>,
                color, selected, three, 24576
            )
            three.endReplaceGroup()
        } else {
            three.startReplaceGroup(1306966568)
            FileCard(
                files, uiState, todoState, callbacks, viewModel, color,
                todoState.value.viewerOptions, selected, three, 0
            )
            three.endReplaceGroup()
        }
        // These three endNode calls close the content box, the column and the outer box, in that
        // order. Their count must match the nodes opened at this level.
        three.endNode()
        three.endNode()
        three.endNode()
    }
}
