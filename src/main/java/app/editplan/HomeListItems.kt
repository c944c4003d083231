/*
 * Holds five composable list and grid item bodies chosen by kind, each casting the shared state
 * value to the type that kind expects: PlanState for 0, a colour for 1 and 4, a Boolean for 2 and
 * a FloatUtils for 3. Kinds 0, 2 and 4 build layout nodes by hand: pick a measure policy, start a
 * node, create or reuse it, set the policy, locals, key hash and modifier, emit children, then end
 * the node. Every kind except 1 checks the change flags first and skips its group when nothing
 * changed.
 */
package app.editplan

import align.AlignmentConstants
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import checks.PreconditionCheck
import clip.ClipModifierHelper
import colors.ColorValue
import com.veldelix.focs.R
import common.Outlined
import common.VisibilityScope
import composition.ComposerHandle
import composition.MutableValue
import grid.GridItemScope
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import lazylist.ItemScope
import app.progress.DotsLoader
import app.scheduler.api.MiscUtils
import modifiers.ModifierFactory
import node.UiNode
import app.notch.NotchHeightSpacer
import painters.IconPainters
import app.plans.viewmodel.PlanState
import app.resources.AppUtils
import shapes.CornerShapes
import app.serial.DividerComposable
import app.icons.IconResource
import units.FloatUtils
import updater.NodeUpdates
import widgets.IconButtonHelper

/**
 * kind is fixed at construction, so one instance always renders the same body, and state must hold
 * the type that kind casts to or the cast throws ClassCastException.
 */
class HomeListItems(
    val kind: Int,
    val state: MutableValue
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            p1 as ItemScope
            val composer = p2 as ComposerHandle
            val changed = p3 as Int
            // When shouldRun returns false, for example when the masked flags equal 16, the group
            // is skipped and its earlier output is kept.
            if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                // Column holding the notch spacer and a gap below the header
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentConstants.Values.start, composer, 0)
                val keyHash = composer.keyHash
                val locals = composer.locals
                val modifier = Modifier
                val materialized = c_2.c(modifier, composer)
                val factory = UiNode.Setters.factory
                // Creating a node needs an applier, so without one failApplier runs and the
                // NullPointerException stops composition before startNode.
                if (composer.applier == null) {
                    NodeUpdates.failApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                // On first composition the node is created from the factory, and on recomposition
                // the existing node is reused so that only the setters below update it.
                if (composer.isInserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                NodeUpdates.set(UiNode.Setters.setMeasurePolicy, composer, policy)
                NodeUpdates.set(UiNode.Setters.setLocals, composer, locals)
                val setKeyHash = UiNode.Setters.setKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, which avoids a setter call on every recomposition.
                if (composer.isInserting || composer.remembered() != keyHash) {
                    Outlined.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdates.set(UiNode.Setters.setModifier, composer, materialized)
                NotchHeightSpacer.draw(0, 3, 0L, composer, false)
                // The gap below the spacer tracks the header, so a headerHeight of 100 gives a
                // height of 125.
                DividerComposable.draw(f_2.f(modifier, (state.value as PlanState).headerHeight + 25), composer)
                composer.endNode()
            } else {
                composer.skipGroup()
            }
            Unit
        }
        1 -> {
            p1 as VisibilityScope
            val composer = p2 as ComposerHandle
            p3 as Int
            // Kind 1 has no skip check and draws on every call: a pin icon with padding of 15 and
            // a rounded clip, tinted with the state colour at alpha 0.5.
            val painter = IconPainters.painterFor(IconResource.Pin.instance.resId, 0, composer)
            val description = AppUtils.getStringResource(R.string.tap_and_hold_to_position, composer)
            val tint = ColorValue.copyAlpha((state.value as ColorValue).value, 0.5F)
            IconButtonHelper.icon(painter, description, ClipModifierHelper.clip(ModifierFactory.paddingAll(Modifier, 15, composer, 54), CornerShapes.rounded(5)), tint, composer, 0,
                0)
            Unit
        }
        2 -> {
            p1 as ItemScope
            val composer = p2 as ComposerHandle
            val changed = p3 as Int
            if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentConstants.Values.start, composer, 0)
                val keyHash = composer.keyHash
                val locals = composer.locals
                val modifier = Modifier
                val materialized = c_2.c(modifier, composer)
                val factory = UiNode.Setters.factory
                if (composer.applier == null) {
                    NodeUpdates.failApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.isInserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                NodeUpdates.set(UiNode.Setters.setMeasurePolicy, composer, policy)
                NodeUpdates.set(UiNode.Setters.setLocals, composer, locals)
                val setKeyHash = UiNode.Setters.setKeyHash
                if (composer.isInserting || composer.remembered() != keyHash) {
                    Outlined.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdates.set(UiNode.Setters.setModifier, composer, materialized)
                NotchHeightSpacer.draw(0, 3, 0L, composer, false)
                // Only one of these two dividers has height: true gives 130 then 0, false gives 0
                // then 85, so the column is 130 or 85 tall below the spacer.
                DividerComposable.draw(ModifierFactory.heightOf(modifier, if (state.value as Boolean) 130f else 0f, composer), composer)
                DividerComposable.draw(ModifierFactory.heightOf(modifier, if (!(state.value as Boolean)) 85f else 0f, composer), composer)
                composer.endNode()
            } else {
                composer.skipGroup()
            }
            Unit
        }
        3 -> {
            p1 as GridItemScope
            val composer = p2 as ComposerHandle
            val changed = p3 as Int
            if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                // Grid spacer whose height is the state value plus 50, so a value of 30 gives 80.
                val height = (state.value as FloatUtils).value + 50
                DividerComposable.draw(MiscUtils.decorate(f_2.f(Modifier, height)), composer)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        else -> {
            p1 as GridItemScope
            val composer = p2 as ComposerHandle
            val changed = p3 as Int
            if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                // Row with a centered loader box followed by a weighted spacer
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, AlignmentConstants.Values.top, composer, 0)
                val keyHash = composer.keyHash
                val locals = composer.locals
                val modifier = Modifier
                val materialized = c_2.c(modifier, composer)
                val factory = UiNode.Setters.factory
                if (composer.applier == null) {
                    NodeUpdates.failApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.isInserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = UiNode.Setters.setLocals
                NodeUpdates.set(setLocals, composer, locals)
                val setKeyHash = UiNode.Setters.setKeyHash
                if (composer.isInserting || composer.remembered() != keyHash) {
                    Outlined.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = UiNode.Setters.setModifier
                NodeUpdates.set(setModifier, composer, materialized)
                // Padding for the loader box, which uses the same node factory as the row but a
                // centred box policy.
                val boxModifier = ModifierFactory.sidePadding(ModifierFactory.symmetricPadding(modifier, 15f, 0.0F, composer, 54, 6), 0.0F, 0.0F, 8f, 0.0F,
                    0.0F, 0.0F, composer, 59)
                val boxPolicy = BoxPolicies.boxPolicy(AlignmentConstants.Values.center, false)
                val boxKeyHash = composer.keyHash
                val boxLocals = composer.locals
                val boxMaterialized = c_2.c(boxModifier, composer)
                // The second startNode opens the box as a child of the row, and the endNode after
                // the loader closes only the box.
                if (composer.applier == null) {
                    NodeUpdates.failApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.isInserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdates.set(setLocals, composer, boxLocals)
                if (composer.isInserting || composer.remembered() != boxKeyHash) {
                    Outlined.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                NodeUpdates.set(setModifier, composer, boxMaterialized)
                // The loader dots are drawn in the colour held by state.
                DotsLoader.draw(null, (state.value as ColorValue).value, 10, 3, 0.0F, 0.0F, composer, 3456, 49)
                composer.endNode()
                // The weight given to LayoutWeightElement must be above zero, and the literal 1.0F
                // meets this, so raise is not reached.
                if (!(1.0F > 0.0)) {
                    PreconditionCheck.raise("invalid weight; must be greater than zero")
                }
                // A fill weight of 1 lets this divider take the width left over after the box,
                // which keeps the loader at the row's start.
                DividerComposable.draw(LayoutWeightElement(1.0F, true), composer)
                // Closes the row node opened before the box.
                composer.endNode()
            } else {
                composer.skipGroup()
            }
            Unit
        }
    }
}
