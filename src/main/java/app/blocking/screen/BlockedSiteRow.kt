/*
 * Draws one site entry: a column whose modifier has a rounded clip and the surface colour, holding
 * a row with the site name in a weighted label and a clickable icon button. The icon and its
 * description follow the isCeased flag. SiteRow feeds the UiComposer directly: after opening a
 * restart group it builds a dirty mask from its three arguments, emits column, row and box nodes
 * nested in that order, and closes all three with one endNodes call. The click action, a
 * SiteRowAction built from the flag, view model and site name, lives in a remembered slot and is
 * rebuilt only when one of them changes. On exit it installs a recompose block holding the same
 * arguments.
 */
package app.blocking.screen

import androidx.compose.foundation.a_2
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import app.align.Alignments
import app.blocker.viewmodel2.GBlockerViewModel
import app.blocker2.HashCombiner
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
import app.runtime.UiComposer
import app.shapes.CornerShapes

/**
 * isCeased is a plain Boolean, so its change is tracked with changedFlag. The flag's value is
 * captured by the click action and also selects the icon.
 */
fun SiteRow(
    blockWebSite: String,
    viewModel: GBlockerViewModel,
    isCeased: Boolean,
    parent: UiComposer,
    changed: Int
) {
    val composer = parent.startRestartGroup(-1152839001)
    // Bits per parameter: 4/32/256 when changed, 2/16/128 when unchanged.
    val dirty = changed or
        (if (composer.changed(blockWebSite)) 4 else 2) or
        (if (composer.changedInstance(viewModel)) 32 else 16) or
        (if (composer.changedFlag(isCeased)) 256 else 128)
    // If only isCeased flips, dirty is 2|16|256 = 274, and 274 and 0x93 gives 18, not 146, so the
    // body runs. With nothing changed and changed = 0, dirty is 146 and the composer may skip to
    // the group end.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composer.consume(ThemeLocals.colors) as ThemeColors
        val remembered = composer.rememberedValue()
        val empty = UiComposer.Sentinels.empty
        // When the slot read returns the empty sentinel, an interaction source comes from
        // rememberInteractionSource; otherwise the read value is reused. A value of any other type
        // makes the cast throw.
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
        // The value 5 is both the column clip's corner radius and the padding applied to the label
        // and the button.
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
        // The column, row and box each run the same sequence: start, create while inserting or
        // reuse otherwise, then set measure policy, locals, key hash and modifier. They all stay
        // open until endNodes.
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
        // The key hash is rewritten only on insertion or when it differs from the remembered
        // value.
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
        // The constant weight 1.0 is greater than zero, so fail is never reached here.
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
        // The site name's change bits (mask 0xe) are shifted left three places into the label's
        // text slot 0x70. A changed name moves 4 to 32, and an unchanged name moves 2 to 16.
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
        // 25 is used both as the button clip's corner radius and as the icon's size.
        val iconSize = 25f
        val buttonShape = f_2.r(ClipModifierHelper.clip(buttonBase, CornerShapes.rounded(iconSize)), null, 3)
        val ripple = Ripples.ripple(0.0f, 2, colors.rippleColor(), true)

        // Recreate the click action when the view model, the flag or the site changed.
        val isCeasedChanged = (dirty and 0x380) == 256
        val invalid = composer.changedInstance(viewModel) or isCeasedChanged or ((dirty and 0xe) == 4)
        var onClick = composer.rememberedValue()
        // The first pass finds the empty sentinel and always builds an action. SiteRowAction
        // captures the flag's value rather than a state object, so it must be rebuilt on each
        // flip, or the stored action would keep the old value.
        if (invalid || onClick === empty) {
            onClick = SiteRowAction(isCeased, viewModel, blockWebSite)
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

        // true shows the primary icon with a fixed string resource as its description. false shows
        // the secondary icon, described by a string formatted around the site name. Each branch
        // opens its own replace group key.
        if (isCeased) {
            composer.startReplaceGroup(622602816)
            val painter = Painters.fromImage(IconResource.PrimaryIcon.instance.image, 0, composer)
            val tint = colors.iconTint()
            val iconModifier = ScaledPadding.size(base, iconSize, composer, 54)
            AppIcon.show(painter, AppUtils.getStringResource(2131886390, composer), iconModifier, tint, composer, 0, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(622954852)
            val description = AppUtils.getFormattedString(2131887440, arrayOf<Any>(blockWebSite), composer)
            val painter = Painters.fromImage(IconResource.SecondaryIcon.instance.image, 0, composer)
            val tint = colors.iconTint()
            AppIcon.show(painter, description, ScaledPadding.size(base, iconSize, composer, 54), tint, composer, 0, 0)
            composer.end(false)
        }

        // A single call closes the box, row and column opened above. No other end call exists for
        // them here, so it must come after the icon and before endRestartGroup.
        HashCombiner.endNodes(composer, true, true, true)
    } else {
        // A skipped body emits no nodes and leaves the remembered click action as it was.
        composer.skipToGroupEnd()
    }

    // The recompose block is installed only when a scope is returned. SiteRowLambda gets the
    // caller's changed value rather than dirty, so the change bits are recomputed on the next run.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SiteRowLambda(blockWebSite, viewModel, isCeased, changed)
    }
}
