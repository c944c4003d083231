/*
 * Composable content in two forms, chosen by a private id. In the list form, a rounded panel in
 * the menu background color has a small bar on top and the options below. The options are laid out
 * in a lazy row on wide layouts and in a lazy column otherwise. In the item form, one entry's icon
 * is drawn above its title. Each public constructor fixes the id together with the type of
 * `content`, so every branch's cast matches what was passed in.
 */
package app.aichat3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.menu.DropdownMenuModel as DropdownItemModel
import app.ui.modifier.isLargeScreen as isWideLayout
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSidePadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import app.icons.ThemeColors as ColorPack
import app.ui.components.AppText
import app.trash.options.LazyListContent as ColumnItemsContent
import app.trash.options.LazyRowContent as RowItemsContent

/**
 * The constructor is private so that `content` and `id` can only be paired through the two public
 * constructors.
 */
class OptionsMenuContent private constructor(
    val content: Any?,
    val colors: ColorPack,
    val id: Int
) : @Composable (Any) -> Unit {

    /**
     * Item form: one dropdown entry, id 1.
     */
    constructor(item: DropdownItemModel, colors: ColorPack) : this(item, colors, 1)

    /**
     * List form: the full option list, id 0.
     */
    constructor(options: List<*>, theme: ColorPack) : this(options, theme, 0)

    @Composable
    override fun invoke(scope: Any) {
        when (id) {
            0 -> {
                // The cast checks only that the value is a List; element types are not checked
                // here.
                val list = content as List<Any>
                // The same 10 dp value serves as the panel's corner radius and as its padding.
                val f = 10.dp
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(f))
                        .background(colors.menuBackground)
                        .scaledPadding(f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The bar is 5 dp high, 30 dp wide and 5 dp below the panel's top edge, before
                    // scaling, with the same 10 dp rounding as the panel.
                    val f2 = 5.dp
                    // Small bar drawn above the list
                    Spacer(
                        Modifier
                            .scaledSidePadding(top = f2)
                            .clip(RoundedCornerShape(f))
                            .scaledHeight(f2)
                            .scaledWidth(30.dp)
                            .background(colors.handleColor)
                    )
                    if (isWideLayout()) {
                        // `remember` keyed on the list rebuilds the lazy content only when a
                        // different list arrives; the row form gets 5 and the column form gets 2.
                        val listContent = remember(list) { RowItemsContent(list, 5) }
                        LazyRow(content = listContent)
                    } else {
                        val listContent = remember(list) { ColumnItemsContent(list, 2) }
                        LazyColumn(content = listContent)
                    }
                }
            }
            else -> {
                val item = content as DropdownItemModel
                val iconModifier = Modifier.scaledSize(18.dp)
                val f = 5.dp
                // `Color.Unspecified` applies no tint, so the icon keeps the colors in its
                // resource.
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = item.title,
                    modifier = iconModifier.scaledSidePadding(bottom = f),
                    tint = Color.Unspecified
                )
                // The title fills the width at size 17 and wraps to at most 5 lines, with the same
                // 5 dp bottom padding as the icon.
                AppText(
                    modifier = Modifier.fillMaxWidth().scaledSidePadding(bottom = f),
                    text = item.title,
                    fontSize = 17,
                    fontWeight = FontWeight.Normal,
                    color = colors.textColor,
                    maxLines = 5
                )
            }
        }
    }
}
