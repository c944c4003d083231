package app.files.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.notch.NotchHeightSpacer
import app.todo.viewmodel.TodoState

class ProgressItem(val todoState: State<TodoState>, val variant: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // Variant 0 is the grid header item; the other variant is the same content for another item scope
        when (variant) {
            0 -> {
                // shouldExecute uses the changed flags to decide whether the body must run. When
                // the body can be skipped, skipToGroupEnd keeps the column emitted last time
                // without change.
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p2, 0)
                    val hash = p2.compoundKeyHash
                    val locals = p2.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = p2.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (p2.applier == null) {
                        invalidApplier()
                    }
                    // The column node is created on first composition and reused after that. The
                    // endNode below closes it once both spacers have been emitted.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater<ComposeUiNode>(p2).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (p2.inserting || p2.rememberedValue() != hash) {
                        p2.updateRememberedValue(hash)
                        p2.apply(hash, setHash)
                    }
                    Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
                    NotchHeightSpacer(48, 1, 0L, p2, false)
                    // The spacer height is taken directly from topBarHeight, so the block reserves
                    // exactly the bar's height after the NotchHeightSpacer.
                    Spacer(modifier.height(todoState.value.topBarHeight), p2)
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                // Same body as variant 0, including the skip check.
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p2, 0)
                    val hash = p2.compoundKeyHash
                    val locals = p2.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = p2.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (p2.applier == null) {
                        invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater<ComposeUiNode>(p2).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (p2.inserting || p2.rememberedValue() != hash) {
                        p2.updateRememberedValue(hash)
                        p2.apply(hash, setHash)
                    }
                    Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
                    NotchHeightSpacer(48, 1, 0L, p2, false)
                    Spacer(modifier.height(todoState.value.topBarHeight), p2)
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
