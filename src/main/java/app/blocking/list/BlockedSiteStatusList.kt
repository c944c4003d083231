/*
 * Draws one site entry: a column, with a rounded clip and the theme surface colour in its
 * modifier, that holds a row with the site name in a weighted label and a clickable icon button.
 * The button's icon and description depend on whether the project state's details are enabled.
 * StatusRow drives the UiComposer by hand: it opens a restart group, folds per-parameter change
 * bits into a dirty mask, emits column, row and box nodes in that nesting order, and closes all
 * three with one endNodes call. The click action is kept in a remembered slot until the view
 * model, the observed state or the site name changes. When the group ends, a block holding the
 * same arguments is registered so the row can be composed again later.
 */
package app.blocking.list

import androidx.compose.foundation.a_2
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import app.align.Alignments
import app.blocker2.HashCombiner
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import app.checks.ArgumentChecks
import app.compose.ComposeNodeUpdater
import app.compose.ScrollAnimationSpec
import app.composeupdate.ComposeUpdater
import app.dimens.ScaledPadding
import app.font.FontWeights
import app.functions.Action0
import app.graphics.Shapes
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.interaction.ClickInteractions
import app.label.LabelText
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.material.AppIcon
import app.material.Ripples
import app.modifiers.ClipModifierHelper
import app.node.ComposeNode
import app.painter.Painters
import app.resources.AppUtils
import app.rows.LinearRung
import app.runtime.ObservedState
import app.runtime.UiComposer
import app.shapes.CornerShapes

/**
 * blockWebSite is both the label text and part of the enabled icon's description. changed carries
 * caller-supplied bits that are OR-ed into dirty and later handed unchanged to the recompose
 * block.
 */
fun StatusRow(
    blockWebSite: String,
    uiState: ObservedState<BlockProjectState>,
    viewModel: BlockProjectViewModel,
    parent: UiComposer,
    changed: Int
) {
    val composer = parent.startRestartGroup(-564782584)
    // Bits per parameter: 4/32/256 when changed, 2/16/128 when unchanged.
    val dirty = changed or
        (if (composer.changed(blockWebSite)) 4 else 2) or
        (if (composer.changed(uiState)) 32 else 16) or
        (if (composer.changedInstance(viewModel)) 256 else 128)
    // The body runs unless every parameter reports unchanged. With changed = 0 and nothing new,
    // dirty is 2|16|128 = 146, and 146 and 0x93 is still 146, so the composer may skip. If only
    // the site changed, dirty is 4|16|128 = 148, which masks to 144, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composer.consume(ThemeLocals.colors) as ThemeColors
        val remembered = composer.rememberedValue()
        val empty = UiComposer.Sentinels.empty
        // A read that returns the empty sentinel means no interaction source is held yet, so one
        // is obtained from rememberInteractionSource; otherwise the read value is reused. In both
        // cases it must be a ClickInteractions or the cast throws.
        val interactions = (if (remembered === empty) {
            ScrollAnimationSpec.rememberInteractionSource(composer)
        } else {
            remembered
        }) as ClickInteractions
        val small = 4f
        val medium = 10f
        val base = Modifier
        val outer = f_2.q(
            ScaledPadding.padding(base, 0.0f, medium, small, small, 0.0f, 0.0f, composer, 49),
            null,
            3
        ).then(f_2.a)
        // gap (5) serves as the corner radius of the column's clip and as padding for both the
        // label and the button.
        val gap = 5f
        val columnModifier = ScaledPadding.padding(
            a_2.b(ClipModifierHelper.clip(outer, CornerShapes.rounded(gap)), colors.surface(), Shapes.rectangle),
            0.0f,
            0.0f,
            medium,
            0.0f,
            0.0f,
            0.0f,
            composer,
            59
        )

        // Column node
        val columnPolicy = ColumnPolicies.columnPolicy(
            Arrangements.top,
            Alignments.ComposeContent02.columnStart,
            composer,
            0
        )
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocals()
        val composedModifier = c_2.c(columnModifier, composer)
        val constructor = ComposeNode.ComposeNodeFactories.constructor
        // Every node here follows the same sequence: start, create it while inserting or reuse the
        // existing node otherwise, then set measure policy, locals, key hash and modifier. The
        // column stays open until endNodes.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNode.ComposeNodeFactories.setMeasurePolicy
        ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = ComposeNode.ComposeNodeFactories.setLocals
        ComposeUpdater.set(setLocals, composer, columnLocals)
        val setKeyHash = ComposeNode.ComposeNodeFactories.setKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current compound key hash, so an unchanged hash causes no update.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            ComposeNodeUpdater.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = ComposeNode.ComposeNodeFactories.setModifier
        ComposeUpdater.set(setModifier, composer, composedModifier)

        // Row node
        val rowBase = f_2.r(base, null, 3)
        val centerVertically = Alignments.ComposeContent02.centerVertically
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocals()
        val composedModifier2 = c_2.c(rowBase, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        ComposeUpdater.set(setLocals, composer, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            ComposeNodeUpdater.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        ComposeUpdater.set(setModifier, composer, composedModifier2)

        val textBase = f_2.q(base, null, 3)
        // The weight is the constant 1.0, which is greater than zero, so this check passes and
        // fail is not reached.
        if (!(1.0f > 0.0)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero")
        }
        val textModifier = ScaledPadding.padding(
            LinearRung.weight(1.0f, textBase, true),
            0.0f,
            0.0f,
            gap,
            0.0f,
            0.0f,
            0.0f,
            composer,
            59
        )
        val textColor = colors.onSurface()
        // The flags argument shifts the site's change bits (mask 0xe) left by three into the 0x70
        // slot of the label's second parameter, the text. A changed site contributes 4, which
        // becomes 32; an unchanged one contributes 2, which becomes 16.
        LabelText.render(
            textModifier,
            blockWebSite,
            null,
            18,
            FontWeights.strong,
            textColor,
            0,
            0,
            null,
            0,
            false,
            0L,
            null,
            composer,
            ((dirty shl 3) and 0x70) or 0x6c00,
            0,
            16324
        )

        val buttonBase = ScaledPadding.symmetricPadding(base, 2f, 0.0f, composer, 54, 6)
        // iconSize (25) is used both as the corner radius of the button clip and as the icon's
        // size.
        val iconSize = 25f
        val buttonShape = f_2.r(ClipModifierHelper.clip(buttonBase, CornerShapes.rounded(iconSize)), null, 3)
        val ripple = Ripples.ripple(0.0f, 2, colors.rippleColor(), true)

        // Recreate the click action when the view model, the state or the site changed.
        val uiStateChanged = (dirty and 0x70) == 32
        val invalid = composer.changedInstance(viewModel) or uiStateChanged or ((dirty and 0xe) == 4)
        var onClick = composer.rememberedValue()
        // On the first pass the slot holds the empty sentinel, so an action is built even if
        // nothing is marked changed. The stored StatusRowAction captures uiState, viewModel and
        // the site name.
        if (invalid || onClick === empty) {
            onClick = StatusRowAction(uiState, viewModel, blockWebSite)
            composer.updateRememberedValue(onClick)
        }
        val buttonModifier = ScaledPadding.symmetricPadding(
            e_2.a(buttonShape, interactions, ripple, false, null, onClick as Action0, 28),
            gap,
            0.0f,
            composer,
            48,
            6
        )

        // Box node
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.ComposeContent02.topStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocals()
        val composedModifier3 = c_2.c(buttonModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(setMeasurePolicy, composer, boxPolicy)
        ComposeUpdater.set(setLocals, composer, boxLocals)
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            ComposeNodeUpdater.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
        }
        ComposeUpdater.set(setModifier, composer, composedModifier3)

        // Disabled details show the primary icon with a fixed string resource as its description.
        // Enabled details show the secondary icon with a description formatted around the site
        // name. Each branch opens its own replace group key.
        if (!uiState.value.details.enabled) {
            composer.startReplaceGroup(-1554825164)
            val painter = Painters.fromImage(IconResource.PrimaryIcon.instance.image, 0, composer)
            val tint = colors.iconTint()
            val iconModifier = ScaledPadding.size(base, iconSize, composer, 54)
            AppIcon.show(painter, AppUtils.getStringResource(2131886390, composer), iconModifier, tint, composer, 0, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1554493309)
            val description = AppUtils.getFormattedString(2131887440, arrayOf<Any>(blockWebSite), composer)
            val painter = Painters.fromImage(IconResource.SecondaryIcon.instance.image, 0, composer)
            val tint = colors.iconTint()
            AppIcon.show(painter, description, ScaledPadding.size(base, iconSize, composer, 54), tint, composer, 0, 0)
            composer.end(false)
        }

        // Closes the box, row and column opened above. This function has no other end call for
        // them, so this call must follow the icon and come before endRestartGroup.
        HashCombiner.endNodes(composer, true, true, true)
    } else {
        // When the body is skipped, no node is emitted and the click action is not rebuilt.
        composer.skipToGroupEnd()
    }

    // A null scope means no recompose block is installed. Otherwise StatusRowLambda receives the
    // original changed value rather than dirty, so a rerun recomputes the bits from scratch.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StatusRowLambda(blockWebSite, uiState, viewModel, changed, 0)
    }
}
