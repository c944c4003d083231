/*
 * Renders one of five composable bodies chosen by caseIndex, which is fixed at construction
 * together with three untyped arguments. On invoke, the selected case casts arg1, arg2 and arg3 to
 * the types it expects and reads o1 as the composer. Some cases also read o2 as the changed-flag
 * Int, and case 2 reads o as a scope. Cases 0 to 2 build a modifier and emit a layout node that
 * wraps a modal sheet, an FCoin amount text, or the settings view with two animated sections. Case
 * 3 hands off to JoinContent, every other index draws a Spark CoinLimitCard, and every branch
 * returns ri.F_2.a.
 */
package app.screens

import A.N_2
import A.q0_2
import C.A0_2
import I.L_2
import X.X0_2
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatViewModel
import app.archive.menu.ModalSheetKt
import app.billing.FCoinMarketState
import app.product.ProductDetail
import app.settings.content.SettingsContentViewKt
import c0.k0_2
import c0.k1_2
import c0.t0_2
import c1.B_2
import app.buttons.CoinLimitCard
import chatactions.ViewModelActionLambda
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import dimens.ModifierFactory
import eventsystem.EventSystemViewModel
import join.JoinViewModel
import joinui.JoinContentKt
import app.settings2.SettingsState
import app.settings2.SettingsViewModel
import settingspages.SettingsComposables
import feature.settings.contact.SettingsLambda2
import app.countries.LinkTextKt
import app.icons.ThemeColors

/**
 * The types of arg1, arg2 and arg3 depend on caseIndex, so a caller must build this with the
 * triple that matches the chosen case, or the casts inside invoke throw ClassCastException; for
 * example, case 3 needs a JoinViewModel, a Q3.E_2 and an A0_2 in that order.
 */
class ScreenContentLambda(
    @JvmField val arg1: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Fi.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only 0 to 3 have their own branch; any other value, negative ones included, takes the
        // else branch.
        when (caseIndex) {
            0 -> {
                val drawerState = arg1 as t0_2
                val sheetState = arg2 as X0_2
                val callbacks = arg3 as EventSystemViewModel
                val composer = o1 as c0.i_2
                val changed = o2 as Int
                // The second argument is false only when the 0x11 bits of changed equal exactly
                // 16: changed = 16 gives false, while changed = 17 or changed = 0 give true.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val baseModifier = A4.a_2.y(androidx.compose.ui.d_2.a_2.a)
                    // The same 10f is passed to three positions of paddingScaled and to R.f_2.a,
                    // so editing it changes both modifier inputs together.
                    val corner = 10f
                    val sheetModifier = Ri.K_2.e(
                        ModifierFactory.paddingScaled(baseModifier, 0.0f, corner, corner, corner, 0.0f, 0.0f, composer, 49),
                        R.f_2.a(corner)
                    ).m(androidx.compose.foundation.layout.f_2.a)
                    // Emits a Box layout node around the sheet content
                    val measurePolicy = I.f_2.d(o0.c_2.a_2.e, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.n()
                    val materializedModifier = androidx.compose.ui.c_2.c(sheetModifier, composer)
                    val nodeFactory = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                    val setCompositeKeyHash = N0.g_2.a_2.f
                    if (composer.g() || composer.y() != compositeKeyHash) {
                        q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, materializedModifier)
                    // The sheet content is called only after the measure policy, local map and
                    // materialized modifier have been applied above, and before composer.r(), so
                    // it sits inside the node built from sheetModifier.
                    ModalSheetKt.ModalSheetContent(drawerState, sheetState, callbacks, composer, 64)
                    composer.r()
                } else {
                    composer.E()
                }
                return ri.F_2.a
            }
            1 -> {
                val backgroundColorState = arg1 as k0_2<*>
                val marketState = arg2 as k1_2<*>
                val colors = arg3 as ThemeColors
                // Unlike cases 0, 2 and the else case, this case reads nothing from o2 and has no
                // branch that calls composer.E().
                val composer = o1 as c0.i_2
                // backgroundColorState.value must be a v0.s_2, and its a field is the second
                // argument here; any other value type throws ClassCastException.
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.layout.f_2.a, null, 3),
                    (backgroundColorState.value as v0.s_2).a,
                    v0.M_2.a
                )
                // Emits a Box layout node around the coin text
                val measurePolicy = I.f_2.d(o0.c_2.a_2.e, false)
                val compositeKeyHash = composer.H()
                val localMap = composer.n()
                val materializedModifier = androidx.compose.ui.c_2.c(boxModifier, composer)
                val nodeFactory = N0.g_2.a_2.b_4
                if (composer.l() == null) {
                    Ae.e_2.x()
                }
                composer.D()
                if (composer.g()) {
                    composer.j(nodeFactory)
                } else {
                    composer.o()
                }
                Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                val setCompositeKeyHash = N0.g_2.a_2.f
                if (composer.g() || composer.y() != compositeKeyHash) {
                    q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Ae.e_2.J(N0.g_2.a_2.c_4, composer, materializedModifier)
                // marketState.value must be an FCoinMarketState; its fCoinAmount is passed to
                // C3.n_2.i along with the "-" and " FCoin" literals.
                val text = C3.n_2.i((marketState.value as FCoinMarketState).fCoinAmount, "-", " FCoin")
                val textColor = colors.textPrimary()
                val fontWeight = B_2.o
                LinkTextKt.LinkText(
                    ModifierFactory.paddingSymmetricScaled(androidx.compose.ui.d_2.a_2.a, 5f, 0.0f, composer, 54, 6),
                    text, null, 16, fontWeight, textColor, 5, 0, null,
                    0, false, 0L, null, composer, 27648, 0, 16260
                )
                composer.r()
                return ri.F_2.a
            }
            2 -> {
                val viewModelState = arg1 as k0_2<*>
                val settingsState = arg2 as k1_2<*>
                val viewModel = arg3 as SettingsViewModel
                val scope = o as L_2
                val composer = o1 as c0.i_2
                var changed = o2 as Int
                // When bits 0x6 of changed are zero, 4 or 2 is added depending on
                // composer.L(scope). For example, changed = 0 with L false becomes 2, and 2 and
                // 0x13 = 2 ≠ 18, so the check below passes true. changed = 18 already has bit 2
                // set, so it stays 18, and 18 and 0x13 = 18 gives false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(scope)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val screenModifier = androidx.compose.foundation.layout.f_2.r(
                        androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.c, scope),
                        o0.c_2.a_2.b,
                        2
                    )
                    // Emits a Box layout node around the settings content
                    val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.n()
                    val materializedModifier = androidx.compose.ui.c_2.c(screenModifier, composer)
                    val nodeFactory = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                    val setCompositeKeyHash = N0.g_2.a_2.f
                    if (composer.g() || composer.y() != compositeKeyHash) {
                        q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, materializedModifier)
                    // SettingsContentView receives the view model and both states, while the two
                    // blocks below read only currentSection from settingsState.
                    SettingsContentViewKt.SettingsContentView(0, viewModel, composer, viewModelState, settingsState)
                    // Each block gets true only when currentSection equals its literal,
                    // "data_control" here and "contact" below. Since one string cannot equal both,
                    // at most one gets true, and a section with any other value or null gives
                    // false to both.
                    androidx.compose.animation.d_2.b(
                        (settingsState.value as SettingsState).currentSection == "data_control",
                        null, N_2.d(null, 3), N_2.e(null, 3), null,
                        k0.c_2.b(1003065959, SettingsLambda2(settingsState, 0), composer), composer, 200064, 18
                    )
                    androidx.compose.animation.d_2.b(
                        (settingsState.value as SettingsState).currentSection == "contact",
                        null, N_2.d(null, 3), N_2.e(null, 3), null, SettingsComposables.contactSection, composer, 200064, 18
                    )
                    composer.r()
                } else {
                    composer.E()
                }
                return ri.F_2.a
            }
            3 -> {
                // Case 3 ignores o and o2, and the leading true and trailing 6, 0 are the same for
                // every call; uiState is read from the view model at each invoke.
                val viewModel = arg1 as JoinViewModel
                val navController = arg2 as Q3.E_2
                val scrollState = arg3 as A0_2
                val composer = o1 as c0.i_2
                JoinContentKt.JoinContent(true, navController, viewModel.uiState, viewModel, scrollState, composer, 6, 0)
                return ri.F_2.a
            }
            else -> {
                // This default branch handles every caseIndex other than 0 to 3.
                val chatState = arg1 as k1_2<*>
                val colors = arg2 as ThemeColors
                val viewModel = arg3 as AIChatViewModel
                val composer = o1 as c0.i_2
                val changed = o2 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The same "spark_package" literal is tested here against activePackage and
                    // below against each productId, so both places must change together to keep
                    // the flag and the price about the same package.
                    val hasSparkPackage = Oi.s_2.j0((chatState.value as AIChatState).activePackage, "spark_package", false)
                    val rules: Rules? = (chatState.value as AIChatState).rules
                    // A null rules object, or a null sparkLimit, passes 0 to Ci.a_2.o.
                    val sparkLimit = Ci.a_2.o(rules?.sparkLimit ?: 0)
                    // Products are searched in list order and the first match wins, so duplicates
                    // later in the list are never used.
                    val sparkProduct: ProductDetail? = (chatState.value as AIChatState).products.firstOrNull {
                        Oi.s_2.j0(it.productId, "spark_package", false)
                    }
                    // When no product matches, the card gets an empty price string.
                    val price = sparkProduct?.price ?: ""
                    val cardModifier = ModifierFactory.sizeScaled(androidx.compose.ui.d_2.a_2.a, 400f, composer)
                    val spacing = 8f
                    val backgroundColor = colors.background()
                    val accentColor = colors.accent()
                    val fontWeight = B_2.g
                    val titleColor = colors.accent()
                    // A new ViewModelActionLambda with index 3 is built and stored through
                    // composer.q only when composer.A(viewModel) is true or the value from
                    // composer.y() is the very object c0.i_2.a_2.a; otherwise the previously
                    // stored lambda is reused.
                    val viewModelChanged = composer.A(viewModel)
                    var onClick = composer.y()
                    if (viewModelChanged || onClick === c0.i_2.a_2.a) {
                        onClick = ViewModelActionLambda(viewModel, 3)
                        composer.q(onClick)
                    }
                    // spacing appears twice and colors.accent() feeds both titleColor and
                    // accentColor, so changing one of each pair alone breaks that symmetry.
                    CoinLimitCard.Content(
                        cardModifier, hasSparkPackage, "Spark", null, 0, price, null, titleColor, 0, 0, sparkLimit, fontWeight,
                        0, accentColor, 0L, spacing, 0.0f, 0.0f, spacing, backgroundColor,
                        0L, onClick as Fi.a_2<*>, composer, 384
                    )
                } else {
                    composer.E()
                }
                return ri.F_2.a
            }
        }
    }
}
