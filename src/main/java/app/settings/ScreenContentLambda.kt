/*
 * Renders one of five Compose UI pieces chosen by kind: a toggle icon button that flips an
 * expanded flag, an earnings panel for AI chats, an Innovate coin-limit card, a list of selectable
 * menu items, and a project tag section. Each constructor fixes kind and fills the same three
 * slots, theme, payload and state, whose runtime types differ per kind, so invoke casts them back
 * in the branch that kind selects. Callbacks are cached in the composer's remembered slots and
 * rebuilt only when their inputs change, so the slots must be read in the same order on every
 * recomposition.
 */
package app.settings

import actions.IndexedAction
import android.content.Context
import androidx.compose.ui.Modifier
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import app.buttons.CoinLimitCard
import ai.chat.ui.EarningsPanel
import ai.chat.viewmodel.AIChatsViewModel
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import composition.ComposableLambdaFactory
import core.UnitResult
import corners.CornerShapes
import factories.InteractionSources
import formats.NumberFormatter
import functions.ComposableLambda3
import functions.NullaryFunction
import graphics.IconPainters
import interaction.InteractionSourceHandle
import app.join.di.JoinMenuContent
import material.IconButtonHelper
import material.IndicationFactory
import material.MenuItemComposable
import menus.MenuOption
import modifiers.ClipModifierHelper
import app.product.ProductDetail
import runtime.ComposeContext
import runtime.ComputedStateHolder
import runtime.MutableStateHolder
import runtime.StateHolder
import selection.SelectOptionAction
import shapes.ColorPalette
import sizing.ModifierFactory
import app.dalvoto.StringExtensions
import app.forms.ProjectTagComposables
import text.TextWeight
import app.icons.IconResource
import app.icons.ThemeColors
import toggles.ToggleAction
import app.resources.AppUtils

/**
 * Composable content lambdas of several screens; [kind] selects which one runs.
 */
class ScreenContentLambda : ComposableLambda3 {

    /**
     * Chooses the branch in invoke; kinds 0 and 2 can only come from the four-argument
     * constructor, and any value outside 0 to 3 falls to the project tag branch.
     */
    val kind: Int

    /**
     * Holds a Context, an AIChatsViewModel, an FCoinMarketViewModel, a List of MenuOption or a
     * MutableStateHolder depending on kind; a type that does not match the kind fails with
     * ClassCastException when invoke casts it.
     */
    val payload: Any?

    val theme: Any?

    val state: StateHolder

    /**
     * Builds the menu-list content, kind 3: payload is the list of options and state is the holder
     * that receives the chosen option.
     */
    constructor(state: MutableStateHolder, payload: List<*>, theme: ThemeColors) {
        kind = 3
        this.payload = payload
        this.theme = theme
        this.state = state
    }

    /**
     * Builds the earnings-panel content, kind 1: here theme carries a computed state rather than
     * colors, and state holds the Boolean handed to the panel.
     */
    constructor(theme: ComputedStateHolder, payload: AIChatsViewModel, state: MutableStateHolder) {
        kind = 1
        this.theme = theme
        this.payload = payload
        this.state = state
    }

    /**
     * General form, the only way to get kinds 0 and 2: state is the expanded flag or the
     * FCoinMarketState holder, and payload is the Context or the market view model.
     */
    constructor(state: StateHolder, theme: ThemeColors, payload: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.theme = theme
        this.payload = payload
    }

    /**
     * Builds the project tag content, kind 4: theme holds the tag list and payload holds a Boolean
     * state.
     */
    constructor(theme: ArrayList<*>, state: MutableStateHolder, payload: MutableStateHolder) {
        kind = 4
        this.theme = theme
        this.state = state
        this.payload = payload
    }

    /**
     * Unpacks the fields for the current kind, treats composerArg as the ComposeContext and always
     * returns UnitResult.INSTANCE; only kinds 2 and 3 read flagsArg, and scope is never read.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val expanded = state
                val themeColors = theme as ThemeColors
                val context = payload as Context
                val composer = composerArg as ComposeContext
                // Shows the up icon while expanded is true and the down icon otherwise, so the
                // icon mirrors the flag that ToggleAction flips.
                val painter = IconPainters.painter(
                    (if (expanded.value as Boolean) IconResource.UpOk else IconResource.DownOk).resId, 0,
                    composer
                )
                val stringResource = AppUtils.stringResource(2131887215, composer)
                val tint = themeColors.contentColor()
                val clippedModifier = ClipModifierHelper.clip(
                    ModifierFactory.responsiveSize(
                        ModifierFactory.responsivePadding(Modifier, 0.0f, 0.0f, 3, 0.0f, 0.0f, 0.0f, composer, 59),
                        30.0f, composer, 48
                    ),
                    CornerShapes.rounded(10)
                )
                // Reuses the interaction source held in the remembered slot, or creates a new one
                // when the slot is still empty.
                val remembered = composer.rememberedValue()
                val empty = ComposeContext.EMPTY
                val interactionSource =
                    (if (remembered === empty) InteractionSources.create(composer) else remembered) as InteractionSourceHandle
                val indication = IndicationFactory.create(0.0f, 2, themeColors.rippleColor(), true)
                // Uses the non-short-circuit or, so both change checks run and record their slots
                // on every pass; a new ToggleAction is stored when either input differs or nothing
                // is cached yet.
                val changed = composer.changed(expanded) or composer.changedInstance(context)
                var onToggle = composer.rememberedValue()
                if (changed || onToggle === empty) {
                    onToggle = ToggleAction(2, expanded, context)
                    composer.updateRememberedValue(onToggle)
                }
                // The clipped modifier is made clickable with the cached interaction source, the
                // ripple indication and the toggle callback, and is then given spacing before the
                // icon button draws.
                IconButtonHelper.render(
                    painter, stringResource,
                    ModifierFactory.responsiveSpacing(
                        androidx.compose.foundation.e_2.a(
                            clippedModifier, interactionSource, indication, false, null,
                            onToggle as NullaryFunction, 28
                        ),
                        5, 0.0f, composer, 48, 6
                    ),
                    tint, composer, 0, 0
                )
                return UnitResult.INSTANCE
            }
            1 -> {
                val composer = composerArg as ComposeContext
                // Reads state.value once during this composition, so the panel gets the flag as it
                // is at that moment.
                EarningsPanel.renderEarningsPanel(
                    theme as StateHolder, payload as AIChatsViewModel, state.value as Boolean, 0L,
                    composer, 0
                )
                return UnitResult.INSTANCE
            }
            2 -> {
                val themeColors = theme as ThemeColors
                val viewModel = payload as FCoinMarketViewModel
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                // When the 0x11 bits of flags equal exactly 16 the second argument is false and
                // the body may be skipped; for example, flags 18 gives 16 and may skip, while
                // flags 17 gives 17 and runs.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val marketState = state
                    // The card counts as owned when ownedPackages contains innovate_package.
                    val owned = StringExtensions.contains(
                        (marketState.value as FCoinMarketState).ownedPackages, "innovate_package", false
                    )
                    val rules: Rules? = (marketState.value as FCoinMarketState).rules
                    // With no rules object, the limit is formatted from 0.
                    val limit = NumberFormatter.format(rules?.innovateLimit ?: 0)
                    // Linear search for the first product whose id contains innovate_package;
                    // later matches are ignored, and no match leaves productDetail null.
                    val iterator = (marketState.value as FCoinMarketState).products.iterator()
                    var productDetail: ProductDetail? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (StringExtensions.contains(candidate.productId, "innovate_package", false)) {
                            productDetail = candidate
                            break
                        }
                    }
                    // No matching product or a null price shows the price "0"; for example, an
                    // empty products list still renders the card with 0.
                    var price = productDetail?.price
                    if (price == null) {
                        price = "0"
                    }
                    val cardModifier = ModifierFactory.responsiveWidth(Modifier, 400, composer)
                    val cornerRadius = 8f
                    val cardColor = themeColors.cardColor()
                    val contentColor = themeColors.contentColor()
                    val weight = TextWeight.EMPHASIS
                    val priceColor = themeColors.contentColor()
                    val changed = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt only when the view model instance changes or the
                    // slot is empty, so the card keeps a stable callback across recompositions.
                    if (changed || onClick === ComposeContext.EMPTY) {
                        onClick = IndexedAction(viewModel, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    // The owned flag and the formatted limit set what the card shows, and the
                    // cached onClick runs IndexedAction on the view model.
                    CoinLimitCard.render(
                        cardModifier, owned, "Innovate", null, 0, price, null, priceColor, 0, 0, limit, weight, 0,
                        contentColor, 0L, cornerRadius, 0.0f, 0.0f, cornerRadius, cardColor, 0L,
                        onClick as NullaryFunction, composer, 384
                    )
                } else {
                    // A skipped pass jumps to the end of the group, so the slots read on the next
                    // full pass line up with those stored on this one.
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }
            3 -> {
                val options = payload as List<*>
                val themeColors = theme as ThemeColors
                val selected = state as MutableStateHolder
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Each option gets its own remembered SelectOptionAction, read in list order,
                    // so a reordered or replaced option is detected by changedInstance and gets a
                    // fresh callback.
                    for (item in options) {
                        val option = item as MenuOption
                        val changed = composer.changedInstance(option)
                        var onSelect = composer.rememberedValue()
                        if (changed || onSelect === ComposeContext.EMPTY) {
                            onSelect = SelectOptionAction(7, option, selected)
                            composer.updateRememberedValue(onSelect)
                        }
                        val background = themeColors.menuBackground()
                        val shape = ColorPalette.DEFAULT_SHAPE
                        // Item modifier: menu background with the default shape, a height of 35,
                        // then one more layout wrapper.
                        val itemModifier = androidx.compose.foundation.layout.f_2.s(
                            ModifierFactory.responsiveHeight(
                                androidx.compose.foundation.a_2.b(Modifier, background, shape), 35, composer
                            ),
                            null, 3
                        )
                        val f = 5f
                        // Renders the item with horizontal padding of 5 on each side and with
                        // content built by JoinMenuContent for this option and theme.
                        MenuItemComposable.render(
                            onSelect as NullaryFunction, itemModifier, false,
                            androidx.compose.foundation.layout.e_2.b(f, 0.0f, f, 0.0f, 10),
                            ComposableLambdaFactory.create(402149687, JoinMenuContent(1, option, themeColors), composer),
                            composer, 199680
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }
            else -> {
                val composer = composerArg as ComposeContext
                // Reads payload's Boolean at composition time and passes theme's list and the
                // state holder to the tag section.
                ProjectTagComposables.ProjectTagSection(
                    theme as ArrayList<*>, state as MutableStateHolder,
                    (payload as MutableStateHolder).value as Boolean, 0L, null, composer, 48, 24
                )
                return UnitResult.INSTANCE
            }
        }
    }
}
