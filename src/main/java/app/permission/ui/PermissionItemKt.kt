/*
 * Emits a permission row by driving the ComposerHandle directly. A restart group wraps all of it,
 * remembered slots cache the interaction state and the click and toggle actions, and row and
 * column nodes are created when inserting or reused otherwise. A restart block is registered at
 * the end so the function can run again with the same item and change bits.
 */
package app.permission.ui

import alignment.Alignments
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2
import app.icons.ThemeColors
import app.icons.ThemeLocals
import common.InlineHelpers
import common.InteractionSources
import drawing.ClipModifiers
import fonts.FontWeights
import functions.NoArgFunction
import functions.OneArgFunction
import interaction.InteractionState
import layoutcheck.Preconditions
import material.IconViews
import material.Ripples
import nodes.Updaters
import permission.DismissHost
import resources.PainterResources
import rowcolumn.Arrangements
import rowcolumn.ColumnPolicies
import rowcolumn.RowPolicies
import runtime.ComposerHandle
import scaling.Scaling
import shapes.RoundedShapes
import textui.AppText
import toggles.AppSwitch
import uinode.UiNode

// Clickable row with the permission's icon, title and description; a switch follows while it is not granted.
fun PermissionItem(permissionItem: DismissHost, composer: ComposerHandle, changed: Int) {
  // Read once and used for two things: the title colour and whether the switch group is emitted.
  val isGranted = permissionItem.isGranted
  val restartComposer = composer.startRestartGroup(-586861848)
  // The change mask gets 4 when the permissionItem instance differs from the last composition and
  // 2 when it is the same, OR'd with the caller's bits; for example, the same item with changed 0
  // gives 2.
  val dirty = (if (restartComposer.changedInstance(permissionItem)) 4 else 2) or changed
  // The low two bits equal to 2 mean nothing is known to have changed. In that case the body may
  // be skipped and the previous output kept through skipToGroupEnd.
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    val remembered = restartComposer.rememberedValue()
    val empty = ComposerHandle.Companion.EMPTY
    // On first composition the slot holds EMPTY, so a new InteractionState is created; on later
    // passes the stored one is reused.
    val rounded = (if (remembered == empty) InteractionSources.create(restartComposer) else remembered) as InteractionState
    val themeColors = restartComposer.consume(ThemeLocals.LocalThemeColor) as ThemeColors
    // On large screens the row gets a 50 end inset and a 50 bottom inset; on other screens both
    // are 0.
    val endInset = if (Scaling.isLargeScreen(restartComposer)) 50f else 0f
    val bottomInset = if (Scaling.isLargeScreen(restartComposer)) 50f else 0f
    val modifier = d_2.a_2.a
    // Caps the row's scaled width at 800 so it does not stretch across wide screens.
    val limited = Scaling.scaledWidthIn(
      Scaling.scaledPadding(modifier, 0f, 0f, endInset, bottomInset, 0f, 0f, restartComposer, 51),
      0f, 800f, restartComposer, 13)
    val largePadding = 15f
    val smallPadding = 5f
    val wrapped = f_2.q(
      Scaling.scaledPadding(limited, smallPadding, smallPadding, largePadding, largePadding, 0f, 0f, restartComposer, 48),
      null, 3)
    val cornerRadius = 10f
    val clipped = ClipModifiers.clip(wrapped, RoundedShapes.of(cornerRadius))
    // The ripple takes its colour from the current theme.
    val ripple = Ripples.ripple(0f, 2, themeColors.rippleColor(), true)
    val itemChanged = restartComposer.changedInstance(permissionItem)
    var onClick = restartComposer.rememberedValue()
    // The click action is rebuilt only for a new permissionItem instance or an empty slot, so
    // recomposition with the same item keeps the same action object.
    if (itemChanged || onClick == empty) {
      onClick = PermissionClickAction(permissionItem, 0)
      restartComposer.updateRememberedValue(onClick)
    }
    val clickable = Scaling.scaledPadding(
      e_2.a(clipped, rounded, ripple, false, null, onClick as NoArgFunction, 28),
      smallPadding, smallPadding, 0f, cornerRadius, 0f, 0f, restartComposer, 52)

    // Row node
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.Companion.centerVertically, restartComposer, 48)
    val rowKeyHash = restartComposer.compoundKeyHash
    val rowLocalMap = restartComposer.currentCompositionLocalMap()
    val rowModifier = c_2.c(clickable, restartComposer)
    val nodeFactory = UiNode.Companion.nodeFactory
    // A node is created while the composer is inserting; on other passes the existing node is
    // reused and its properties are reapplied below.
    restartComposer.startReusableNode()
    if (restartComposer.inserting) {
      restartComposer.createNode(nodeFactory)
    } else {
      restartComposer.useNode()
    }
    val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
    Updaters.applyValue(setMeasurePolicy, restartComposer, rowPolicy)
    val setLocalMap = UiNode.Companion.setLocalMap
    Updaters.applyValue(setLocalMap, restartComposer, rowLocalMap)
    val setKeyHash = UiNode.Companion.setKeyHash
    // The key hash is written only on insert or when the stored value differs from the current
    // compound key.
    if (restartComposer.inserting || restartComposer.rememberedValue() != rowKeyHash) {
      InlineHelpers.updateKeyHash(rowKeyHash, restartComposer, rowKeyHash, setKeyHash)
    }
    val setModifier = UiNode.Companion.setModifier
    Updaters.applyValue(setModifier, restartComposer, rowModifier)
    // The icon gets a 40-unit scaled size, a painter loaded from iconRes, the item's title, and
    // the theme's content colour.
    val iconModifier = Scaling.scaledSize(modifier, 40f, restartComposer, 54)
    IconViews.icon(PainterResources.painter(permissionItem.iconRes, 0, restartComposer), permissionItem.title, iconModifier,
      themeColors.contentColor(), restartComposer, 0, 0)
    // Guards the weight of 6 given to the text column, which must be positive.
    if (!(6.0f > 0.0)) {
      Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
    }
    // The weight of 6 with fill set lets the text column take the row width that the icon and the
    // switch leave free.
    val columnModifier = Scaling.scaledPaddingPair(f_2.q(LayoutWeightElement(6.0f, true), null, 3), cornerRadius, 0f,
      restartComposer, 48, 6)

    // Text column node
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.Companion.start, restartComposer, 0)
    val columnKeyHash = restartComposer.compoundKeyHash
    val columnLocalMap = restartComposer.currentCompositionLocalMap()
    val columnNodeModifier = c_2.c(columnModifier, restartComposer)
    restartComposer.startReusableNode()
    if (restartComposer.inserting) {
      restartComposer.createNode(nodeFactory)
    } else {
      restartComposer.useNode()
    }
    Updaters.applyValue(setMeasurePolicy, restartComposer, columnPolicy)
    Updaters.applyValue(setLocalMap, restartComposer, columnLocalMap)
    if (restartComposer.inserting || restartComposer.rememberedValue() != columnKeyHash) {
      InlineHelpers.updateKeyHash(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
    }
    Updaters.applyValue(setModifier, restartComposer, columnNodeModifier)
    // The title is drawn at size 18 with the title weight, and in grantedColor once the permission
    // is granted.
    AppText.render(modifier, permissionItem.title, null, 18, FontWeights.title,
      if (isGranted) themeColors.grantedColor() else themeColors.contentColor(), 0, 0, null, 0, false, 0L, null,
      restartComposer, 27654, 0, 16324)
    val description = permissionItem.description
    val bodyWeight = FontWeights.body
    val contentColor = themeColors.contentColor()
    // The description sits below the title at size 15 in body weight and content colour, offset by
    // the 5-unit small padding.
    AppText.render(Scaling.scaledPadding(modifier, smallPadding, 0f, 0f, 0f, 0f, 0f, restartComposer, 62), description,
      null, 15, bodyWeight, contentColor, 0, 0, null, 0, false, 0L, null, restartComposer, 27648, 0, 16324)
    // Closes the text column node, so the switch below becomes a sibling inside the row.
    restartComposer.end(true)
    if (!isGranted) {
      // The two branches use different group keys, so a change in granted state replaces this slot
      // instead of updating it.
      restartComposer.startReplaceGroup(1523938412)
      val checked = permissionItem.isChecked
      val toggleChanged = restartComposer.changedInstance(permissionItem)
      var onToggle = restartComposer.rememberedValue()
      if (toggleChanged || onToggle == empty) {
        // Cached the same way as the click action: it is rebuilt only for a new item instance or
        // an empty slot.
        onToggle = PermissionToggleAction(permissionItem, 0)
        restartComposer.updateRememberedValue(onToggle)
      }
      // Inside this branch isGranted is false, so the colours resolve to toggleColor, and to
      // checkedColor when checked or contentColor when not.
      AppSwitch.render(checked, onToggle as OneArgFunction, null, 0f, 0f,
        if (isGranted) themeColors.grantedColor() else themeColors.toggleColor(),
        if (permissionItem.isChecked) themeColors.checkedColor()
        else if (isGranted) themeColors.uncheckedGrantedColor() else themeColors.contentColor(),
        0f, restartComposer, 0)
    } else {
      restartComposer.startReplaceGroup(1520456182)
    }
    // Closes the replace group first, then the row node.
    restartComposer.end(false)
    restartComposer.end(true)
  } else {
    // Keeps the previously emitted row unchanged when the composer reports no relevant change.
    restartComposer.skipToGroupEnd()
  }
  // A non-null scope means this group can be recomposed alone, and its restart block reruns the
  // function with the original changed bits.
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.restartBlock = PermissionItemRestart(changed, 0, permissionItem)
  }
}
