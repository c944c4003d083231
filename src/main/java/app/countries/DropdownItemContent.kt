package app.countries

import com.veldelix.focs.R
import A.q0_2
import app.dimens.ScaledModifiers
import app.icons.ThemeColors
import app.menu.DropdownMenuModel
import app.progress.LoadingIndicator
import app.spacing.Gap

class DropdownItemContent private constructor(
    val mode: Int,
    val content: Any,
    val colors: ThemeColors
) : Function3<Any, c0.i_2, Int, Unit> {

    constructor(model: DropdownMenuModel, colors: ThemeColors) : this(1, model, colors)

    constructor(state: c0.k0_2<d1.D_2>, colors: ThemeColors) : this(0, state, colors)

    override fun invoke(scope: Any, composer: c0.i_2, changed: Int) {
        when (mode) {
            0 -> {
                val state = content as c0.k0_2<*>
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val value = state.value as d1.D_2
                    val weight = c1.B_2.j
                    val placeholder = Bh.c_2.F(2131887174, composer)
                    val textColor = colors.primary()
                    val secondaryColor = colors.secondary()
                    val fill = androidx.compose.foundation.layout.f_2.a
                    val padding = 12f
                    val fieldModifier = androidx.compose.foundation.layout.e_2.f(fill, padding)
                    val background = v0.s_2.c(colors.secondary(), 0.1f)
                    val shape = R.f_2.a(6)
                    val containerModifier = androidx.compose.foundation.layout.e_2.g(
                        androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, background, shape),
                        padding,
                        8f
                    )
                    // The value-change callback is remembered once per composition
                    var onValueChange = composer.y()
                    if (onValueChange === c0.i_2.a_2.a) {
                        onValueChange = StateUpdateCallback(1, state)
                        composer.q(onValueChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CountriesHandler.countryLogic(
                        value, onValueChange as (d1.D_2) -> Unit, containerModifier, fieldModifier, textColor, 0, null,
                        weight, null, null, placeholder, secondaryColor, null, null, 0, null, null,
                        true, 0L, 0L, 0.0f, false, null, null, composer, 805506096
                    )
                } else {
                    composer.E()
                }
            }

            else -> {
                val model = content as DropdownMenuModel
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val companion = androidx.compose.ui.d_2.a_2.a
                    val rowModifier = androidx.compose.foundation.layout.f_2.r(companion, null, 3)
                    val verticalAlignment = o0.c_2.a_2.k
                    val rowPolicy = I.Q_2.a(I.b_2.e, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.n()
                    val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
                    val nodeFactory = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = N0.g_2.a_2.e
                    Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = N0.g_2.a_2.d_4
                    Ae.e_2.J(setLocals, composer, rowLocals)
                    val setKeyHash = N0.g_2.a_2.f
                    if (composer.g() || composer.y() != rowKeyHash) {
                        q0_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = N0.g_2.a_2.c_4
                    Ae.e_2.J(setModifier, composer, rowMaterialized)

                    val loading = model.isLoading.value
                    if (loading) {
                        // Loading indicator inside a centered box
                        composer.M(-1050535596)
                        val loaderSize = ScaledModifiers.size(companion, 24f, composer, 54)
                        val dotSize = 5f
                        val loaderModifier = ScaledModifiers.padding(loaderSize, dotSize, 0.0f, composer, 48, 6)
                        val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
                        val boxKeyHash = composer.H()
                        val boxLocals = composer.n()
                        val boxMaterialized = androidx.compose.ui.c_2.c(loaderModifier, composer)
                        if (composer.l() == null) {
                            Ae.e_2.x()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.g()) {
                            composer.j(nodeFactory)
                        } else {
                            composer.o()
                        }
                        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
                        Ae.e_2.J(setLocals, composer, boxLocals)
                        if (composer.g() || composer.y() != boxKeyHash) {
                            q0_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        Ae.e_2.J(setModifier, composer, boxMaterialized)
                        LoadingIndicator(null, colors.primary(), dotSize, 2, 0.0f, 0.0f, composer, 3456, 49)
                        composer.r()
                        composer.F()
                    } else {
                        composer.M(-1049878148)
                        val painter = T0.b_2.a(model.iconRes, 0, composer)
                        val tint = colors.primary()
                        X.v0_2.a(painter, model.label, ScaledModifiers.size(companion, 24.0f, composer, 54), tint, composer, 0, 0)
                        composer.F()
                    }

                    // Text
                    val label = model.label
                    val labelWeight = c1.B_2.g
                    val labelColor = colors.primary()
                    AppText(
                        androidx.compose.foundation.layout.f_2.r(
                            ScaledModifiers.paddingEach(companion, 0.0f, 0.0f, 10f, 0.0f, 0.0f, 0.0f, composer, 59),
                            null,
                            3
                        ), label, null, 16, labelWeight, labelColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0,
                        16260
                    )

                    // Badge
                    if (model.showBadge) {
                        composer.M(-1048796403)
                        Gap(ScaledModifiers.width(companion, 15f, composer), composer)
                        val badgeWeight = c1.B_2.o
                        val badgeTextColor = colors.badgeContent()
                        val badgeRadius = 5f
                        AppText(
                            ScaledModifiers.padding(
                                androidx.compose.foundation.a_2.b(
                                    Ri.K_2.e(companion, R.f_2.a(badgeRadius)),
                                    colors.badgeBackground(),
                                    v0.M_2.a
                                ), badgeRadius, 0.0f, composer, 48, 6
                            ), "", null, 13, badgeWeight, badgeTextColor, 0, 0, null, 0, false, 0L,
                            null, composer, 27696, 0, 16324
                        )
                    } else {
                        composer.M(-1072284917)
                    }
                    composer.F()
                    composer.r()
                } else {
                    composer.E()
                }
            }
        }
    }
}
