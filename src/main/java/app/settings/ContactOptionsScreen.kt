/*
 * Draws a full-width strip of contact options: a faint divider, then one row whose weighted text
 * slot fills the width ahead of three tappable 20 dp icons from AppIcons.Mail, Share and Web. Each
 * icon sits in its own box, which pairs a remembered interaction source with a remembered click
 * action. Recomposition therefore reuses the same action object until its keys change. The mail
 * and web actions receive the context and the locale country check, and the share action receives
 * only the context. Theme and context come from composition locals, and the screen keeps no state
 * of its own.
 */
package app.settings

import actions.ContextAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import components.AppDivider
import contact.RegionAwareContactAction
import java.util.Locale
import modifiers.appHeight
import modifiers.appPadding
import modifiers.appPaddingSymmetric
import modifiers.appSize
import text.localizedString
import theme.AppIcons
import theme.LocalTheme
import app.ui.components.AppText
import ui.RegionAwareLinkAction

/**
 * Holds no state; Content reads composition locals, so it can only be called from inside a
 * composition.
 */
object ContactOptionsScreen {

    @Composable
    fun Content() {
        // Supplies the background, divider, content and ripple colours for every element below.
        val theme = LocalTheme.current
        // Captured by all three click actions and used as a key when they are remembered.
        val context = LocalContext.current
        // Passed to the click actions that depend on the device region
        val isCountryEmpty = Locale.getDefault().country == ""

        Column(Modifier.fillMaxWidth().background(theme.background)) {

            // The divider colour is drawn at 20 % alpha, giving a faint 1 dp line above the row.
            AppDivider(
                Modifier
                    .appHeight(1.dp)
                    .fillMaxWidth()
                    .background(theme.divider.copy(alpha = 0.2f))
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .appPadding(horizontal = 2.dp, vertical = 2.dp, start = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                val firstInteraction = remember { MutableInteractionSource() }

                // weight(1f) gives this text all the width the icons leave, which pushes the three
                // icon boxes to the end of the row.
                AppText(
                    modifier = Modifier.weight(1f),
                    text = "",
                    fontSize = 15,
                    fontWeight = FontWeight.Normal,
                    color = theme.content,
                    textAlign = TextAlign.Start,
                )

                // Modifier order matters here. The end padding comes before the clip and the
                // click, so the 10 dp gap between icons is not clickable. The 3 dp padding after
                // clickable lies inside the touch target around the icon.
                Box(
                    Modifier
                        .wrapContentHeight()
                        .appPadding(end = 10.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            firstInteraction,
                            ripple(bounded = false, color = theme.ripple),
                            onClick = remember(isCountryEmpty, context) {
                                // Rebuilt only when isCountryEmpty or context differs from the
                                // previous composition; otherwise the first instance keeps
                                // handling clicks.
                                RegionAwareContactAction(context, isCountryEmpty)
                            }
                        )
                        .appPaddingSymmetric(horizontal = 3.dp),
                    contentAlignment = Alignment.CenterEnd,
                ) {

                    Icon(
                        painterResource(AppIcons.Mail.resId),
                        localizedString(2131886668),
                        Modifier.appSize(20.dp),
                        theme.content
                    )

                }

                // Each box has its own interaction source, so pressing one icon shows a ripple
                // only on that icon.
                val secondInteraction = remember { MutableInteractionSource() }

                Box(
                    Modifier
                        .wrapContentHeight()
                        .appPadding(end = 10.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            secondInteraction,
                            ripple(bounded = false, color = theme.ripple),
                            onClick = remember(context) {
                                // Keyed on context alone, since this action is not given the
                                // locale check.
                                ContextAction(context, 1)
                            }
                        )
                        .appPaddingSymmetric(horizontal = 3.dp),
                    contentAlignment = Alignment.CenterEnd,
                ) {

                    Icon(
                        painterResource(AppIcons.Share.resId),
                        localizedString(2131887456),
                        Modifier.appSize(20.dp),
                        theme.content
                    )

                }

                // Same chain as the first two boxes, only held in a variable, and clickable is
                // appended below in the same position.
                val thirdModifier = Modifier
                    .wrapContentHeight()
                    .appPadding(end = 10.dp)
                    .clip(RoundedCornerShape(10.dp))
                val thirdInteraction = remember { MutableInteractionSource() }

                Box(
                    thirdModifier
                        .clickable(
                            thirdInteraction,
                            ripple(bounded = false, color = theme.ripple),
                            onClick = remember(isCountryEmpty, context) {
                                // Keys match the mail action's because it takes the same two
                                // arguments.
                                RegionAwareLinkAction(context, isCountryEmpty)
                            }
                        )
                        .appPaddingSymmetric(horizontal = 3.dp),
                    contentAlignment = Alignment.CenterEnd,
                ) {

                    Icon(
                        painterResource(AppIcons.Web.resId),
                        localizedString(2131887290),
                        Modifier.appSize(20.dp),
                        theme.content
                    )

                }

            }

        }

    }

}
