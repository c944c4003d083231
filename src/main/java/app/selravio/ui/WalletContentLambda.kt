/*
 * Draws one of two Compose bodies from a single callable object: a wallet screen showing the
 * user's coin balance from a RewardAdsState with a bottom action chip, or a list of drop-down menu
 * rows. Each public constructor fixes a variant number and packs its arguments into the same
 * generic fields (theme, userState, handler, detail, payload, host). invoke casts those fields
 * back for that variant, so the field each constructor writes must match what its branch reads.
 * Only the wallet branch uses the scope argument to invoke, as the scaffold's PaddingValues. Any
 * other variant throws.
 */
package app.selravio.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.chip
import app.countries.DropdownItemContent
import app.countries.StyledText
import app.format.formatNumber as formatCoinAmount
import app.icons.ThemeColors
import app.menu.MenuItem
import app.menu.DropdownMenuModel as MenuOption
import app.plans.viewmodel.PlansViewModel as MenuViewModel
import app.ui.misc.JoinSubscriptionAction as OptionClickAction
import androidx.compose.material3.CircularProgressIndicator as LoadingIndicator
import app.rewardads.viewmodel.RewardAdsState
import app.ui.components.SectionCard
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import androidx.compose.runtime.MutableIntState as i0_2
import androidx.compose.ui.text.font.FontWeight
import kotlin.Pair
/**
 * Composable content shared by three screens; [variant] selects which one is drawn.
 */
class WalletContentLambda private constructor(
    val variant: Int,
    val theme: Any?,
    val userState: State<*>,
    val handler: Any?,
    val detail: Any?,
    val payload: Any?,
    val host: Any?
) {

    /**
     * Builds variant 1, the menu rows: options go to payload, viewModel to handler, context to
     * detail and extra to host, which are the fields branch 1 casts them back from.
     */
    constructor(
        options: List<*>,
        userState: State<*>,
        viewModel: MenuViewModel,
        context: Context,
        extra: Pair<*, *>,
        theme: ThemeColors
    ) : this(1, theme, userState, viewModel, context, options, extra)

    /**
     * Builds variant 0, the wallet body: accepted goes to payload, pending to handler, selection
     * to detail and activity to host. Branch 0 treats accepted as a MutableState<Boolean>, so a
     * state holding another type fails when its value is used as a Boolean.
     */
    constructor(
        theme: ThemeColors,
        accepted: MutableState<*>,
        userState: MutableState<*>,
        selection: i0_2,
        activity: Activity,
        pending: MutableState<*>
    ) : this(0, theme, userState, pending, selection, accepted, activity)

    /**
     * Runs as a composable lambda that receives its scope from the caller. The unchecked casts
     * below throw ClassCastException if a field or the scope does not hold the type the chosen
     * branch expects.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                // Wallet body shown inside the scaffold
                val theme = theme as ThemeColors
                val payload = payload as MutableState<Boolean>
                val selection = detail as i0_2
                val view = host as Activity
                val pending = handler as MutableState<*>
                // scope must be the PaddingValues from the enclosing scaffold. It is applied
                // before fillMaxSize and the status bar padding, so the inset padding adds to the
                // scaffold padding.
                val padding = scope as PaddingValues

                // The scrolling Box holds both the content column and the action panel. The panel
                // is placed by its BottomCenter alignment inside the Box rather than stacked after
                // the column.
                Box(
                    modifier = Modifier
                        .background(theme.background, RectangleShape)
                        .padding(padding)
                        .fillMaxSize()
                        .statusBarsPadding()
                        .verticalScroll(rememberScrollState())
                        .scaledPadding(15.dp, 15.dp, 20.dp, 20.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .background(theme.background, RectangleShape)
                            .fillMaxSize()
                            .navigationBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        StyledText(
                            modifier = Modifier,
                            text = stringResource(2131887153),
                            fontSize = 15,
                            fontWeight = FontWeight.Medium,
                            color = theme.primary,
                            textAlign = TextAlign.Start
                        )
                        Spacer(Modifier.scaledHeight(20.dp))
                        StyledText(
                            modifier = Modifier.wrapContentWidth(),
                            text = stringResource(2131886361),
                            fontSize = 18,
                            fontWeight = FontWeight.SemiBold,
                            color = theme.secondary,
                            textAlign = TextAlign.Start
                        )

                        // The balance block appears only when the state carries a user. With a
                        // null user, the section header is followed directly by the next spacer.
                        val state = userState.value as RewardAdsState
                        val user = state.user
                        if (user != null) {
                            // The amount is formatted before the loading check, so it is computed
                            // even while the indicator is shown instead.
                            val balance = formatCoinAmount(user.currentFCoin)
                            Spacer(Modifier.scaledHeight(5.dp))
                            Box(
                                modifier = Modifier.scaledPadding(5.dp, 5.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // While isLoading is true, a small progress indicator takes the
                                // place of the balance text inside the same box.
                                if ((userState.value as RewardAdsState).isLoading) {
                                    LoadingIndicator(Modifier.scaledSize(5.dp), theme.secondary)
                                } else {
                                    StyledText(
                                        modifier = Modifier.wrapContentWidth().animateContentSize(),
                                        text = balance,
                                        fontSize = 50,
                                        fontWeight = FontWeight.ExtraBold,
                                        color = theme.accent,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                        }

                        Spacer(Modifier.scaledHeight(25.dp))
                        StyledText(
                            modifier = Modifier.wrapContentWidth(),
                            text = stringResource(2131886124),
                            fontSize = 18,
                            fontWeight = FontWeight.SemiBold,
                            color = theme.secondary,
                            textAlign = TextAlign.Start
                        )
                        Spacer(Modifier.scaledHeight(5.dp))
                        // The card content is a remembered composable built from
                        // ThemedContentLambda with variant 0, the shared selection int state and
                        // the theme.
                        SectionCard(
                            content = rememberComposableLambda(
                                -540336645,
                                true,
                                ThemedContentLambda(0, selection, theme)
                            )
                        )
                        Spacer(Modifier.scaledHeight(25.dp))
                    }

                    // The gradient endpoints follow payload: true gives accent to accentVariant,
                    // and false gives secondary to secondaryVariant. The chip below applies the
                    // same test to its background colour, so both change together.
                    val gradient = Brush.linearGradient(
                        listOf(
                            if (payload.value) theme.accent else theme.secondary,
                            if (payload.value) theme.accentVariant else theme.secondaryVariant
                        )
                    )

                    // Action panel pinned to the bottom of the screen
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .animateContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        StyledText(
                            modifier = Modifier
                                .wrapContentWidth()
                                .scaledPadding(top = 20.dp, bottom = 20.dp),
                            text = stringResource(2131886125),
                            fontSize = 14,
                            fontWeight = FontWeight.Normal,
                            color = theme.primary,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.scaledHeight(10.dp))
                        // The chip is clickable only while payload is false, so once payload
                        // becomes true it stops responding and shows accent colours. Its click
                        // handler is a ClickActionLambda built from payload, pending and the
                        // activity, remembered with the activity as key and wrapped to return
                        // Unit.
                        chip(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(2131887432),
                            textColor = theme.onAccent,
                            enabled = true,
                            backgroundColor = if (payload.value) theme.accent else theme.secondary,
                            brush = gradient,
                            fontSize = 18,
                            fontWeight = FontWeight.SemiBold,
                            startSpacing = 0.dp,
                            verticalPadding = 4.dp,
                            endSpacing = 0.dp,
                            clickable = !payload.value,
                            cornerRadius = 8.dp,
                            onClick = remember(view) { ClickActionLambda(payload, 0, pending, view) }.let { action -> { action(); Unit } }
                        )
                        Spacer(Modifier.scaledHeight(10.dp))
                    }
                }
            }

            // Menu branch: emits one MenuItem per option in list order. An empty list emits
            // nothing, and the scope argument is not read.
            1 -> {
                // Entries of the custom drop-down menu
                val options = payload as List<MenuOption>
                val viewModel = handler as MenuViewModel
                val context = detail as Context
                val extra = host as Pair<Boolean, Int>
                val theme = theme as ThemeColors

                for (option in options) {
                    // Each row's click action is remembered at its position in the loop and
                    // rebuilt when the option, state, view model, context or extra pair changes.
                    // userState is cast to State<PlanState> for the action.
                    val onClick = remember(option, userState, viewModel, context, extra) {
                        OptionClickAction(option, userState as State<app.plans.viewmodel.PlanState>, viewModel, context, extra)
                    }
                    // Every row gets the theme background, a scaled height of 45 dp and uneven
                    // horizontal padding (10 dp at the start, 15 dp at the end). The row's content
                    // is a remembered composable from DropdownItemContent for that option.
                    MenuItem(
                        onClick,
                        Modifier
                            .background(theme.background, RectangleShape)
                            .scaledHeight(45.dp),
                        true,
                        PaddingValues(start = 10.dp, end = 15.dp),
                        rememberComposableLambda(1634959227, true, DropdownItemContent(option, theme))
                    )
                }
            }

            // The animated-visibility section body merged here has no caller in the app.
            else -> throw UnsupportedOperationException("variant $variant")
        }
    }
}
