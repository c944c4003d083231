/*
 * Draws a bottom-sheet menu as a hand-written Compose restartable group with two entries, one with
 * the Trash icon and one with the UnArchive icon. Each entry is wired to an action capturing the
 * remembered coroutine scope, the view model, the state holder and the sheet state. While the
 * sheet is visible, a back handler gets a dismiss action. One emitted node holds a rounded handle
 * and a list drawn by compactList or wideList depending on screen width. Remembered slots are read
 * in a fixed order each composition, so remember steps must not be reordered or made conditional
 * outside their replace groups.
 */
@file:JvmName("ModalSheetKt")

package app.archive.menu

import app.todo.view.MultiActionLambda
import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierFactory
import app.serial.DividerComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.compose.ComposeNodeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import app.navigation.routes.SwitchLambda
import app.countries.MultiTaskLambda
import app.icons.IconResource.Trash
import app.icons.IconResource.UnArchive
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.resources.AppUtils
import eventsystem.EventSystemViewModel

fun ModalSheetContent(
    stateHolder: State<*>,
    modalSheetState: SheetState,
    viewModel: EventSystemViewModel,
    composer: Composer,
    changed: Int
) {
    var restartGroup = composer.startRestartGroup(1311633236)
    // Marks each argument as changed or unchanged for this composition
    val dirty = (if (restartGroup.changedInstance(stateHolder)) 4 else 2) or changed or
        (if (restartGroup.changed(modalSheetState)) 32 else 16) or
        (if (restartGroup.changed(viewModel)) 256 else 128)
    // 0x93 selects the unchanged bits of all three arguments plus bit 1. When only the unchanged
    // bits are set, the masked value equals 146 (2 + 16 + 128), so the body may be skipped unless
    // bit 1 forces it.
    if (restartGroup.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        var scope = restartGroup.rememberedValue()
        val emptyRef = Composer.Empty
        // The scope is created once on first composition and then kept in this slot, so the
        // actions below keep the same scope across recompositions.
        if (scope == emptyRef) {
            val composeLocal = restartGroup.buildContext()
            scope = SheetComposables.createScope(composeLocal, restartGroup)
        }
        val coroutineScope = scope as CoroutineScope
        val colors = restartGroup.consume(ThemeLocals.localColors) as ThemeColors
        val deleteAllNotesText = AppUtils.getStringResource(2131886382, restartGroup)
        val deleteIcon = Trash.resId
        
        val dirtyStateHolder = dirty and 0xe
        val dirtySheetState = dirty and 0x70
        // Kotlin's or on Booleans evaluates every operand, so each of these changed calls runs and
        // records its slot on every pass. The lambda is rebuilt when any captured value changed.
        val changedDelete = restartGroup.changed(coroutineScope) or
            restartGroup.changed(viewModel) or
            (dirtyStateHolder == 4) or
            (dirtySheetState == 32 || restartGroup.changed(modalSheetState))
            
        var deleteAction = restartGroup.rememberedValue()
        // Otherwise reusing the remembered lambda keeps its identity stable, so DismissHost
        // receives the same onClick object between recompositions.
        if (changedDelete || deleteAction == emptyRef) {
            deleteAction = ModalSheetAction(coroutineScope, viewModel, stateHolder, modalSheetState, 0)
            restartGroup.updateRememberedValue(deleteAction)
        }
        val listItem1 = DismissHost(
            subject = deleteAllNotesText,
            icon = deleteIcon,
            onClick = deleteAction as () -> Unit
        )
        
        val archivedNotesText = AppUtils.getStringResource(2131887386, restartGroup)
        val archiveIcon = UnArchive.resId
        
        val changedArchive = restartGroup.changed(coroutineScope) or
            restartGroup.changed(viewModel) or
            (dirtyStateHolder == 4) or
            (dirtySheetState == 32 || restartGroup.changed(modalSheetState))
            
        var archiveAction = restartGroup.rememberedValue()
        if (changedArchive || archiveAction == emptyRef) {
            archiveAction = ArchiveMenuAction(coroutineScope, viewModel, stateHolder, modalSheetState, 0)
            restartGroup.updateRememberedValue(archiveAction)
        }
        val listItem2 = DismissHost(
            subject = archivedNotesText,
            icon = archiveIcon,
            onClick = archiveAction as () -> Unit
        )
        
        val itemsList = listOf(listItem1, listItem2)
        val isSheetVisible = modalSheetState.isVisible
        
        if (isSheetVisible) {
            // Distinct keys for the visible and hidden branches keep the dismiss action's slot
            // from being matched against the other branch. The empty group keeps the group
            // structure balanced.
            restartGroup.startReplaceGroup(-745317775)
            val changedDismiss = restartGroup.changed(coroutineScope) or
                (dirtySheetState == 32 || restartGroup.changed(modalSheetState))
            var dismissAction = restartGroup.rememberedValue()
            if (changedDismiss || dismissAction == emptyRef) {
                dismissAction = MultiActionLambda(6, coroutineScope, modalSheetState)
                restartGroup.updateRememberedValue(dismissAction)
            }
            SheetComposables.handleBack(dismissAction as () -> Unit, restartGroup)
            restartGroup.endReplaceGroup()
        } else {
            restartGroup.startReplaceGroup(-748788690)
            restartGroup.endReplaceGroup()
        }
        
        // The same 10 serves as the dp radius of both clips and as the first value passed to
        // scaledSymmetricPadding.
        val cornerRadius = 10f
        
        // Root container
        val rootShape = RoundedCornerShape(cornerRadius.dp)
        val clippedModifier = Modifier.clip(rootShape)
        val sheetColor = colors.sheetBackground()
        val rectangleShape = RectangleShape
        val backgroundModifier = clippedModifier.background(sheetColor, rectangleShape)
        val paddingModifier = ModifierFactory.scaledSymmetricPadding(
            backgroundModifier,
            cornerRadius,
            0f,
            restartGroup,
            48,
            6
        )
        val semanticsModifier = paddingModifier.navigationBarsPadding()
        
        val boxMeasurePolicy = SheetNodes.columnPolicy(restartGroup)
        val density = restartGroup.compoundKeyHash
        val compositionLocals = restartGroup.currentCompositionLocalMap
        val finalModifier = restartGroup.materialize(semanticsModifier)
        val setMeasurePolicy = SheetNodes.constructor()
        // Everything emitted between here and endNode becomes a child of this node. A new node is
        // created only while inserting; otherwise the existing one is reused and its policy,
        // locals, key hash and modifier are updated.
        restartGroup.startReusableNode()
        if (restartGroup.inserting) {
            restartGroup.createNode(setMeasurePolicy)
        } else {
            restartGroup.useNode()
        }
        SheetNodes.set(restartGroup, boxMeasurePolicy, SheetNodes.setMeasurePolicy())
        SheetNodes.set(restartGroup, compositionLocals, SheetNodes.setCompositionLocals())
        val updateBlock = SheetNodes.setCompositeKeyHash()
        // The key hash is written only on insertion or when it differs from the remembered one.
        if (restartGroup.inserting || restartGroup.rememberedValue() != density) {
            ComposeNodeUpdater.applyKeyHash(density, restartGroup, density, updateBlock)
        }
        SheetNodes.set(restartGroup, finalModifier, SheetNodes.setModifier())
        
        // Divider
        val handlePadding = 5f
        // Builds the sheet handle: 5 is passed as a padding value and as the height, and 30 as the
        // width, with the rounded clip and the divider color behind it.
        val dividerModifier = (
            ModifierFactory.width(
                ModifierFactory.responsiveHeight(
                    ModifierFactory.scaledPadding(Modifier, 0f, handlePadding, 0f, 0f, 0f, 0f, restartGroup, 61)
                        .clip(RoundedCornerShape(cornerRadius.dp)),
                    handlePadding,
                    restartGroup
                ),
                30,
                restartGroup
            )).background(
            colors.dividerColor(),
            rectangleShape
        )
        DividerComposable.render(dividerModifier, restartGroup)
        
        val isCompactScreen = !ModifierFactory.isWideScreen(restartGroup)
        
        // Each branch has its own replace group and remembered builder, rebuilt only when changed
        // reports a different itemsList.
        if (isCompactScreen) {
            restartGroup.startReplaceGroup(9165915)
            val changedItems = restartGroup.changed(itemsList)
            var lazyListBuilder = restartGroup.rememberedValue()
            if (changedItems || lazyListBuilder == emptyRef) {
                lazyListBuilder = MultiTaskLambda(itemsList, 3)
                restartGroup.updateRememberedValue(lazyListBuilder)
            }
            SheetComposables.compactList(
                lazyListBuilder as LazyListScope.() -> Unit,
                restartGroup
            )
            restartGroup.endReplaceGroup()
        } else {
            restartGroup.startReplaceGroup(9432887)
            val changedItems = restartGroup.changed(itemsList)
            var lazyListBuilderMobile = restartGroup.rememberedValue()
            if (changedItems || lazyListBuilderMobile == emptyRef) {
                lazyListBuilderMobile = SwitchLambda(itemsList, 1)
                restartGroup.updateRememberedValue(lazyListBuilderMobile)
            }
            SheetComposables.wideList(
                lazyListBuilderMobile as LazyListScope.() -> Unit,
                restartGroup
            )
            restartGroup.endReplaceGroup()
        }
        
        // Closes the node opened by startReusableNode, after both the handle and the list have
        // been emitted into it.
        restartGroup.endNode()
    } else {
        // Nothing relevant changed, so the previous output is kept and this group's slots are
        // skipped.
        restartGroup.skipToGroupEnd()
    }
    
    val endRestartGroup = restartGroup.endRestartGroup()
    // A null result means nothing read here can trigger recomposition. Otherwise the scope is
    // given a lambda that calls this function again with the same arguments and changed flags.
    if (endRestartGroup != null) {
        @Suppress("UNCHECKED_CAST")
        endRestartGroup.updateScope(ComposeContentLambda(
            stateHolder as androidx.compose.runtime.MutableState<*>, modalSheetState, viewModel, changed
        ) as (Composer, Int) -> Unit)
    }
}
