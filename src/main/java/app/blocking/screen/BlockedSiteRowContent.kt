package app.blocking.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.IconResource
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize

/**
 * One blocked website of the website list: its address on a rounded card and, at the end, a button.
 * While the list can be edited ([isCeased]) the button removes the site; otherwise it only shows a
 * lock.
 */
object BlockedSiteRow {
    @Composable
    fun SiteRow(blockWebSite: String, viewModel: GBlockerViewModel, isCeased: Boolean) {
        val colors = ThemeLocals.current
        Column(
            Modifier.fillMaxWidth().scaledPadding(top = 10, end = 4, bottom = 4)
                .clip(RoundedCornerShape(5)).background(colors.surface).scaledPadding(start = 10)
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    text = blockWebSite, modifier = Modifier.weight(1f).scaledPadding(end = 5),
                    fontSize = 18, fontWeight = FontWeight.Bold, color = colors.text
                )
                Box(
                    Modifier.scaledPadding(horizontal = 5, vertical = 2).clip(RoundedCornerShape(25))
                        .clickable(enabled = isCeased) {
                            viewModel.handleEvent(BlockerAction.RemoveWebBlackList(blockWebSite))
                        }
                ) {
                    val (icon, description) = if (isCeased) {
                        IconResource.Close.resId to AppUtils.getStringResource(2131886390)
                    } else {
                        IconResource.Lock.resId to AppUtils.getFormattedString(2131887440, blockWebSite)
                    }
                    Icon(painterResource(icon), description, Modifier.scaledSize(25), tint = colors.text)
                }
            }
        }
    }
}
