package chatui

import ai.chat.viewmodel.AIChatState
import alignment.Alignment
import androidx.compose.ui.Modifier
import animation.ComposeOutlines
import composition.NodeUpdates
import coroutines.ClipModifiers
import decorations.Separators
import dimens.ScaledModifiers
import layout.Arrangement
import layout.ColumnPolicies
import material.IconViews
import node.ComposeUiNode
import painters.Painters
import resources.StringLookup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import shapes.Shapes
import spacers.Spacers
import app.icons.ThemeColors as AppColors
import theme.AppIcons

/**
 * With kind 0, subtitle must be AppColors and the pin icon is drawn. With any other kind, subtitle
 * must be a MutableState holding AIChatState and the list footer is drawn. Any other type throws
 * ClassCastException.
 */
class AIChatListItemBlock(
    val subtitle: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Pin icon of a chat item
                val colors = subtitle as AppColors
                val composer = p2 as Composer
                val painter = Painters.load(AppIcons.Pinned.INSTANCE.drawableId, 0, composer)
                val description = StringLookup.text(2131887041, composer)
                val tint = colors.iconColor()
                IconViews.icon(
                    painter,
                    description,
                    ClipModifiers.clip(ScaledModifiers.scaledSize(Modifier.Companion, 15f, composer, 54), Shapes.rounded(5f)),
                    tint,
                    composer,
                    0,
                    0
                )
            }
            else -> {
                // Footer item of the list: separator and bottom space
                val state = subtitle as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val companion = Modifier.Companion
                    val materialized = androidx.compose.ui.c_2.c(companion, composer)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.update(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    NodeUpdates.update(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(ComposeUiNode.SetModifier, composer, materialized)
                    Separators.separator(0, 3, 0L, composer, false)
                    Spacers.spacer(
                        androidx.compose.foundation.layout.f_2.f(companion, (state.value as AIChatState).bottomSpace + 20),
                        composer
                    )
                    // This closes the footer column opened above, so the separator and spacer stay
                    // its only children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
