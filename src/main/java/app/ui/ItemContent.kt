/*
 * Renders one of three composable bodies chosen by branch, and each body reads the single state
 * field differently: as a Boolean, as a value with a color field a, or as a List. Branch 0 emits a
 * node holding a notch spacer and a spacer whose height follows the Boolean. Branch 1 draws a
 * fixed icon tinted from the state value. Any other branch adds a 10f strip only when the list is
 * empty. The value in state must match the branch, or invoke fails with ClassCastException.
 */
package app.ui

import A9.NotchHeightSpacer
import androidx.compose.ui.Modifier
import c0.Composer
import c0.k0_2
import app.icons.IconResource
import u9.ModifierFactory

/**
 * Every branch value other than 0 and 1 takes the list path, so state must then hold a List.
 */
class ItemContent(
    @JvmField val branch: Int,
    @JvmField val state: k0_2,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branch) {
            0 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Here the bits under mask 17 are compared with 16. For p3 = 16 the second
                // argument is false; for p3 = 0 it is true, since 0 is not 16. A false result
                // leads to skipToGroupEnd.
                if (composer.p(intValue and 1, intValue and 17 != 16)) {
                    val measurePolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val baseModifier: Modifier = Modifier
                    val modifier = androidx.compose.ui.c_2.c(baseModifier, composer)
                    val constructor = N0.g_2.a_2.b_4
                    if (composer.applier == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    // Emits the column node and applies its measure policy, locals and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                    val setKeyHash = N0.g_2.a_2.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A.q0_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
                    NotchHeightSpacer.render(0, 3, 0L, composer, false)
                    // The spacer is 135f high when state holds true and 90f when it holds false, a
                    // 45f difference. A non-Boolean value throws ClassCastException.
                    Ch.y_2.a(
                        ModifierFactory.scaledHeight(
                            baseModifier, if (state.value as Boolean) 135f else 90f, composer
                        ), composer
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val painter = T0.b_2.a(IconResource.TickProjectCompleted.resId, 0, composer)
                val description = Bh.c_2.F(2131887321, composer)
                // state must hold a v0.s_2. Its a field is passed with factor 0.5 to form the
                // tint.
                val tint = v0.s_2.c((state.value as v0.s_2).a, 0.5f)
                X.v0_2.a(
                    painter,
                    description,
                    Ri.K_2.e(
                        ModifierFactory.scaledSize(Modifier, 20f, composer, 54),
                        R.f_2.a(5),
                    ),
                    tint,
                    composer,
                    0,
                    0,
                )
            }
            else -> {
                val itemScope = p1 as K.e_2
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When p3 has no bits under mask 6, the change state of itemScope is computed: 4
                // if changed, 2 if not. With p3 = 0 the value becomes 2, and 2 and 19 = 2, not 18,
                // so the body runs.
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.p(intValue and 1, intValue and 19 != 18)) {
                    // The strip is added only for an empty list; a non-empty list emits nothing.
                    // Both paths call composer.M with their own key, and composer.F follows either
                    // one.
                    if ((state.value as List<*>).isEmpty()) {
                        composer.M(-2147368923)
                        Ch.y_2.a(
                            C2.c_2.f(
                                itemScope,
                                androidx.compose.foundation.a_2.b(
                                    ModifierFactory.scaledHeight(Modifier, 10f, composer).then(
                                        androidx.compose.foundation.layout.f_2.a
                                    ),
                                    v0.s_2.h,
                                    v0.M_2.a,
                                ),
                                2,
                            ),
                            composer,
                        )
                    } else {
                        composer.M(2100150269)
                    }
                    composer.F()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
