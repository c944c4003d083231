/*
 * Builds a single clipped, clickable box node that shows a tinted tick icon. invoke sizes, pads
 * and clips a modifier, takes a remembered interaction source, and keeps a remembered click action
 * that is rebuilt when its checked inputs change. It then emits the box through the host by
 * creating or reusing the node and setting its measure policy, locals, key hash and modifier. It
 * emits the icon as the box's child and closes the node. The host calls run in a fixed order on
 * every pass, with no early exit except the missing-applier error.
 */
package app.insertplan

import alignment.AlignmentConstants
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierMaterializer
import app.compose.ComposeOutlines
import app.icons.IconResource
import app.icons.ThemeColors
import app.notes.editor.TickClickAction
import app.plans.viewmodel.PlansViewModel
import app.resources.AppUtils
import box.BoxPolicies
import chat.ChatListState
import clicks.ClickableHelper
import common.ActionScope
import common.ClipModifierHelper
import core.Completion
import functions.ComposableLambda3
import functions.Lambda0
import interaction.ButtonShape
import layout.ModifierFactory
import material.IconButtonHelper
import material.RippleFactory
import node.UiNode
import painters.IconPainters
import runtime.ComposeHost
import runtime.ObservedState
import runtime.WritableState
import shapes.CornerShapes
import updater.NodeUpdater

/**
 * AnimatedVisibility content: a clipped, clickable box that holds the tick icon.
 */
class BannerVisibilityContent(
    val presenter: ThemeColors,
    val item: ActionScope,
    val session: ObservedState,
    val eventSink: PlansViewModel,
    val scope: ChatListState,
    val dispatcher: WritableState,
) : ComposableLambda3 {
    /**
     * The composer argument must be a ComposeHost or the cast throws; visibilityScope and
     * changedFlags are never read.
     */
    override fun invoke(visibilityScope: Any?, composer: Any?, changedFlags: Any?): Any? {
        val host = composer as ComposeHost
        val iconSize = 35f
        val baseModifier = Modifier
        val sizedModifier = ModifierFactory.size(baseModifier, iconSize, host, 54)
        val outerPadding = 2f
        val clippedModifier = ClipModifierHelper.clip(
            ModifierFactory.padding(sizedModifier, outerPadding, 0f, host, 48, 6),
            CornerShapes.rounded(10)
        )
        // The interaction source comes from the remembered slot; when that slot is EMPTY, a new
        // source is created for this pass.
        val rememberedSource = host.rememberedValue()
        val empty = ComposeHost.Markers.EMPTY
        val interactionSource = (
            if (rememberedSource === empty) ClickableHelper.newInteractionSource(host) else rememberedSource
        ) as ButtonShape
        val ripple = RippleFactory.create(0f, 2, presenter.rippleColor(), true)
        // The non-short-circuit or runs all four change checks on every pass, so when item
        // changed, session, eventSink and scope are still checked.
        val inputsChanged = host.changed(item) or
            host.changedInstance(session) or
            host.changed(eventSink) or
            host.changedInstance(scope)
        // Rebuild the click action only when one of its inputs changed
        var onClick = host.rememberedValue()
        // The click action is rebuilt only when a checked input changed or nothing has been
        // remembered yet; otherwise the stored action is reused.
        if (inputsChanged || onClick === empty) {
            val action = TickClickAction(item, dispatcher, session, eventSink, scope)
            host.updateRememberedValue(action)
            onClick = action
        }
        // The same padding is applied both before and after clickable, so the ripple and click
        // area sits inside the outer padding.
        val boxModifier = ModifierFactory.padding(
            clippedModifier.clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick as Lambda0
            ),
            outerPadding, 0f, host, 48, 6
        )
        val measurePolicy = BoxPolicies.measurePolicy(AlignmentConstants.Defaults.BOX_ALIGNMENT, false)
        val keyHash = host.compositeKeyHash()
        val locals = host.currentLocals()
        val materialized = ModifierMaterializer.materialize(boxModifier, host)
        val nodeFactory = UiNode.Setters.CONSTRUCTOR
        // With no applier the node cannot be built, so this reports the problem and then throws a
        // NullPointerException.
        if (host.applier() == null) {
            NodeUpdater.invalidApplier()
            throw NullPointerException()
        }
        host.startReusableNode()
        // During insertion a new node is created with the factory; on later passes the existing
        // node is reused.
        if (host.inserting()) {
            host.createNode(nodeFactory)
        } else {
            host.useNode()
        }
        NodeUpdater.set(UiNode.Setters.SET_MEASURE_POLICY, host, measurePolicy)
        NodeUpdater.set(UiNode.Setters.SET_LOCALS, host, locals)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        // The key hash is written only on insertion or when it differs from the remembered value.
        if (host.inserting() || host.rememberedValue() != keyHash) {
            ComposeOutlines.updateKeyHash(keyHash, host, keyHash, setKeyHash)
        }
        NodeUpdater.set(UiNode.Setters.SET_MODIFIER, host, materialized)
        // The icon's size is built from the bare Modifier, so the box's padding, clip and click
        // handling do not apply to it.
        val iconModifier = ModifierFactory.size(baseModifier, iconSize, host, 54)
        IconButtonHelper.icon(
            IconPainters.rememberPainter(IconResource.Tick.instance.resId, 0, host),
            AppUtils.stringResource(2131886138, host),
            iconModifier,
            presenter.iconTint(),
            host,
            0,
            0
        )
        // This closes the node opened by startReusableNode, after the icon has been added as its
        // child.
        host.endNode()
        return Completion.DONE
    }
}
