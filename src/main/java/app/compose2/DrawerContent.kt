/*
 * Draws a horizontal row of icon-only actions inside a full-width drawer column. Each action
 * appears only when its callback is non-null, and tapping an icon calls that callback. DrawerItems
 * decides which actions to show, the icon variant for each, the shared tint and the spacing. It
 * then hands each action to the private DrawerItem, which draws one clickable, rippled icon. The
 * dark-mode flag comes from shared preferences, and together with the background color it decides
 * whether icons use the theme's primary or secondary color.
 */
@file:JvmName("DrawerContent")
package app.compose2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.modifier.applyInsets
import app.adaptive.isWideScreen
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

/**
 * A null callback hides its action. onEdit, onSort and onFilter have no default value, so every
 * caller must pass them, even when passing null. enabled and expanded only switch between the
 * filled and outline icon variants of the first two actions.
 */
@Composable
@JvmName("DrawerItems")
fun DrawerItems(
    modifier: Modifier = Modifier,
    onEdit: (() -> Unit)?,
    onDelete: (() -> Unit)? = null,
    onShare: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
    onSort: (() -> Unit)?,
    onFilter: (() -> Unit)?,
    expanded: Boolean = true,
    enabled: Boolean,
    contentPadding: Float = 10f,
    backgroundColor: Color = ThemeLocals.current.background
) {
    val colors = ThemeLocals.current
    val context = LocalContext.current

    // Each action gets its own remembered interaction source, so its pressed and ripple state
    // survives recomposition and is not shared with the other icons.
    val editSource = remember { MutableInteractionSource() }
    val titleEdit = stringResource(R.string.edit)
    val deleteSource = remember { MutableInteractionSource() }
    val titleDelete = stringResource(R.string.delete)
    val searchSource = remember { MutableInteractionSource() }
    val titleShare = stringResource(R.string.share)
    val shareSource = remember { MutableInteractionSource() }
    val titleSearch = stringResource(R.string.search)
    val sortSource = remember { MutableInteractionSource() }
    val titleSort = stringResource(R.string.sort)
    val filterSource = remember { MutableInteractionSource() }
    val titleFilter = stringResource(R.string.filter)

    // The dark-mode flag is read again from the preferences whenever the theme's primary color changes
    val isDark = remember(colors.primary) {
        // Mode 0 is Context.MODE_PRIVATE. The value is read once when the state is created and is
        // not observed, so a later change to the preference shows up only after a recomposition
        // with a different primary color.
        mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
    }

    // The secondary color is used only in light mode on a custom background. For example, with the
    // default backgroundColor, which equals colors.background, the tint is always primary. Changes
    // are animated instead of switching at once.
    val iconTint by animateColorAsState(
        if (!isDark.value && backgroundColor != colors.background) colors.secondary else colors.primary
    )

    val backgroundSource = remember { MutableInteractionSource() }

    // The padding and insets come after background and clickable in the chain, so the background
    // color and the click-swallowing area also cover the padded and inset region.
    Column(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            // Consumes clicks on the drawer's background without any indication
            .clickable(interactionSource = backgroundSource, indication = null, onClick = {})
            .scaledPadding(0f, 0f, 25f, 25f, 0f, 0f)
            .applyInsets(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On narrow screens Arrangement.Center centers the icons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .scaledPadding(contentPadding, contentPadding, 0f, 0f, 0f, 0f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On wide screens the two equal weighted spacers at the ends take all the leftover
            // width, which keeps the icons centered and makes the row's arrangement have no
            // effect.
            if (isWideScreen()) {
                Spacer(Modifier.weight(2f))
            }

            if (onEdit != null) {
                DrawerItem(
                    icon = if (enabled) IconResource.SelectAll.INSTANCE else IconResource.SelectAllOutline.INSTANCE,
                    label = titleEdit,
                    interactionSource = editSource,
                    rippleColor = colors.ripple,
                    tint = iconTint,
                    onClick = onEdit
                )
                // A fixed 35-unit gap follows every shown action except the filter action, which
                // is the last possible item.
                Spacer(Modifier.scaledWidth(35f))
            }

            if (onDelete != null) {
                DrawerItem(
                    icon = if (expanded) IconResource.Archive.INSTANCE else IconResource.ArchiveOutline.INSTANCE,
                    label = titleDelete,
                    interactionSource = deleteSource,
                    rippleColor = colors.ripple,
                    tint = iconTint,
                    onClick = onDelete
                )
                Spacer(Modifier.scaledWidth(35f))
            }

            if (onShare != null) {
                DrawerItem(
                    icon = IconResource.Cyclone.INSTANCE,
                    label = titleShare,
                    interactionSource = shareSource,
                    rippleColor = colors.ripple,
                    tint = iconTint,
                    onClick = onShare
                )
                Spacer(Modifier.scaledWidth(35f))
            }

            if (onSearch != null) {
                DrawerItem(
                    icon = IconResource.RestoreOrRefresh.INSTANCE,
                    label = titleSearch,
                    interactionSource = searchSource,
                    rippleColor = colors.ripple,
                    tint = iconTint,
                    onClick = onSearch
                )
                Spacer(Modifier.scaledWidth(35f))
            }

            if (onSort != null) {
                DrawerItem(
                    icon = IconResource.Trash.INSTANCE,
                    label = titleSort,
                    interactionSource = sortSource,
                    rippleColor = colors.ripple,
                    tint = iconTint,
                    onClick = onSort
                )
                Spacer(Modifier.scaledWidth(35f))
            }

            if (onFilter != null) {
                DrawerItem(
                    icon = IconResource.Close.INSTANCE,
                    label = titleFilter,
                    interactionSource = filterSource,
                    rippleColor = colors.ripple,
                    tint = iconTint,
                    onClick = onFilter
                )
            }

            // This must mirror the leading spacer; with only one weighted spacer the icons would
            // be pushed to one side.
            if (isWideScreen()) {
                Spacer(Modifier.weight(2f))
            }
        }
    }
}

// ------------------------------------------------------------
// Single Drawer Item
// ------------------------------------------------------------
@Composable
private fun DrawerItem(
    icon: IconResource,
    label: String,
    interactionSource: MutableInteractionSource,
    rippleColor: Color,
    tint: Color,
    onClick: () -> Unit
) {
    // The column gives each action a 30-unit square slot with a small horizontal margin, and the
    // icon fills that square.
    Column(
        modifier = Modifier
            .scaledPaddingSymmetric(4f, 0f)
            .scaledSize(30f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order of the modifiers matters. clip comes before clickable, so the ripple is
        // bounded by the 10% rounded corners. The padding comes after clickable, so it shrinks the
        // drawn icon but leaves the whole square tappable. The label is used only as the content
        // description for accessibility, since no text is shown.
        Icon(
            painter = painterResource(icon.resId),
            contentDescription = label,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = rippleColor),
                    onClick = onClick
                )
                .scaledPaddingSymmetric(2f, 0f),
            tint = tint
        )
    }
}
