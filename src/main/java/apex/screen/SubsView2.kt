/*
 * Composes the subscription screen. It reads the app colors and Android context, keeps an isDark
 * flag loaded from shared preferences and a fadeOffset state, and passes both on to the system
 * bars and the list content. Two effects start here: one marks the top item visible, and the other
 * copies the zenith monthly limit from the rules into an int holder, then sends LimitLoaded. The
 * layout is a padded column holding a width-capped box that holds the lazy list. Whether the body
 * runs or is skipped, the restart scope is set so that a later call reuses the same arguments.
 */
package apex.screen

import B.D0_2
import K.L_2
import O0.A0_2
import Ri.G_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import appeffects.ContextEffects
import apptheme.AppColors
import apptheme.LocalAppColors
import c0.M_2
import c0.i0_2
import c0.i_2
import c0.k0_2
import c0.k1_2
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import responsive.ResponsiveModifiers
import restartlambdas.SubsView2Restart
import ri.F_2
import statelambdas.StateLambda
import subscription.SubsEvent
import subscription.SubsUiState
import subscription.SubsViewModel
import systembars.SystemBarsEffect

fun SubsView2(
    uiState: k1_2<SubsUiState>,
    viewModel: SubsViewModel,
    isLastButOneItemVisibleTop: k0_2<Boolean>,
    isLastButOneItemVisibleBottom: k0_2<Boolean>,
    bottomPadding: k0_2<k1.f_2>,
    lazyListState: L_2,
    composer: i_2,
    changed: Int
) {
    val restartComposer = composer.i(-1731561214)
    // Change mask for uiState, viewModel and lazyListState.
    val dirty = changed or
        (if (restartComposer.L(uiState)) 4 else 2) or
        (if (restartComposer.A(viewModel)) 32 else 16) or
        (if (restartComposer.L(lazyListState)) 131072 else 65536)
    // When this check on dirty fails, the whole body is skipped through E(), but the restart scope
    // below is still set.
    if (restartComposer.p(dirty and 1, (0x12493 and dirty) != 74898)) {
        val colors = restartComposer.t(LocalAppColors) as AppColors
        val context = restartComposer.t(AndroidCompositionLocals_androidKt.b_4) as Context
        ContextEffects.register(context, restartComposer)
        restartComposer.t(A0_2.h_4)
        val empty = i_2.a_2.a
        // Remembers a composition-scoped coroutine scope.
        if (restartComposer.y() === empty) {
            D0_2.h(restartComposer.m(), restartComposer)
        }
        // Dark-mode flag is re-read from preferences whenever the content color changes.
        val colorsChanged = restartComposer.e(colors.contentColor())
        var isDarkSlot = restartComposer.y()
        if (colorsChanged || isDarkSlot === empty) {
            isDarkSlot = F0.d_2.J(
                context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
            )
            restartComposer.q(isDarkSlot)
        }
        val isDark = isDarkSlot as k0_2<Boolean>
        // fadeOffset starts at zero and is created only once. SubsListContent receives this same
        // holder.
        var fadeOffsetSlot = restartComposer.y()
        if (fadeOffsetSlot === empty) {
            fadeOffsetSlot = F0.d_2.J(k1.f_2(0f))
            restartComposer.q(fadeOffsetSlot)
        }
        val fadeOffset = fadeOffsetSlot as k0_2<k1.f_2>
        SystemBarsEffect.update(isDark.value, restartComposer, 6)
        // A StateLambda over isLastButOneItemVisibleBottom goes to g.e_2.a only while that flag is
        // true. Each branch passes its own key to M, and both reach U(false).
        if (isLastButOneItemVisibleBottom.value) {
            restartComposer.M(1912895265)
            var backCallbackSlot = restartComposer.y()
            if (backCallbackSlot === empty) {
                backCallbackSlot = StateLambda(4, isLastButOneItemVisibleBottom)
                restartComposer.q(backCallbackSlot)
            }
            g.e_2.a(false, backCallbackSlot as StateLambda, restartComposer, 0, 1)
        } else {
            restartComposer.M(1908107904)
        }
        restartComposer.U(false)
        // This effect is stored once and passed with the constant F_2.a as its key. The rules
        // effect below is keyed on rules instead.
        var topEffectSlot = restartComposer.y()
        if (topEffectSlot === empty) {
            topEffectSlot = MarkTopVisibleEffect(isLastButOneItemVisibleTop, null)
            restartComposer.q(topEffectSlot)
        }
        M_2.d(topEffectSlot as MarkTopVisibleEffect, restartComposer, F_2.a)
        val zenithLimitSlot = restartComposer.y()
        val zenithLimit = (if (zenithLimitSlot === empty) C.z_2.h(0, restartComposer) else zenithLimitSlot) as i0_2
        val rules: Rules? = uiState.value.rules
        // (dirty and 0xe) equals 4 only when L(uiState) set the 4 bit. For example, with changed
        // at 0 and an unchanged uiState it gives 2, so the effect is rebuilt only if A(viewModel)
        // is true or nothing is stored.
        val rulesEffectChanged = ((dirty and 0xe) == 4) or restartComposer.A(viewModel)
        var rulesEffectSlot = restartComposer.y()
        if (rulesEffectChanged || rulesEffectSlot === empty) {
            rulesEffectSlot = LoadZenithLimitEffect(zenithLimit, uiState, viewModel, null)
            restartComposer.q(rulesEffectSlot)
        }
        // rules from the current uiState is the key passed along with the effect.
        M_2.d(rulesEffectSlot as LoadZenithLimitEffect, restartComposer, rules)
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.c,
            v0.s_2.h,
            v0.M_2.a
        )
        // sidePadding fills the third and fourth padding values; the other four are zero.
        val sidePadding = 20f
        val columnModifier = ResponsiveModifiers.responsivePadding(
            background, 0.0f, 0.0f, sidePadding, sidePadding, 0.0f, 0.0f, restartComposer, 51
        )
        val verticalArrangement = I.b_2.e
        val horizontalAlignment = o0.c_2.a_2.n
        val columnPolicy = I.n_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54)
        val columnKeyHash = restartComposer.P
        val columnLocals = restartComposer.Q()
        val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, restartComposer)
        val nodeFactory = N0.g_2.a_2.b_4
        restartComposer.D()
        if (restartComposer.O) {
            restartComposer.j(nodeFactory)
        } else {
            restartComposer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, restartComposer, columnPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, restartComposer, columnLocals)
        val setKeyHash = N0.g_2.a_2.f
        if (restartComposer.O || restartComposer.y() != columnKeyHash) {
            A.d_2.k(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, restartComposer, columnMaterialized)
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        // The box takes the full width, but ResponsiveModifiers limits it to between 0 and 800.
        val boxModifier = ResponsiveModifiers.responsiveWidthIn(
            androidx.compose.foundation.layout.f_2.b(modifierCompanion, 1.0f), 0.0f, 800f, restartComposer, 13
        )
        val boxPolicy = I.f_2.d(o0.c_2.a_2.b, false)
        val boxKeyHash = restartComposer.P
        val boxLocals = restartComposer.Q()
        val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, restartComposer)
        restartComposer.D()
        if (restartComposer.O) {
            restartComposer.j(nodeFactory)
        } else {
            restartComposer.o()
        }
        Ae.e_2.J(setMeasurePolicy, restartComposer, boxPolicy)
        Ae.e_2.J(setLocals, restartComposer, boxLocals)
        if (restartComposer.O || restartComposer.y() != boxKeyHash) {
            A.d_2.k(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, restartComposer, boxMaterialized)
        val listModifier = androidx.compose.foundation.layout.f_2.q(modifierCompanion, null, 3)
        // SubsListContent is rebuilt when colors, isDark or context changes, or when nothing is
        // stored yet.
        val contentChanged = restartComposer.A(colors) or restartComposer.L(isDark) or restartComposer.A(context)
        var listContent = restartComposer.y()
        if (contentChanged || listContent === empty) {
            val content = SubsListContent(fadeOffset, colors, isDark, context, bottomPadding)
            restartComposer.q(content)
            listContent = content
        }
        // lazyListState's change bit, 65536 or 131072, shifted right by 12 gives 16 or 32. The
        // 0x70 mask keeps that bit for K.d_2.a, where lazyListState is the second argument.
        K.d_2.a(
            listModifier,
            lazyListState,
            null,
            null,
            horizontalAlignment,
            null,
            false,
            null,
            listContent as SubsListContent,
            restartComposer,
            ((dirty shr 12) and 0x70) or 0x30006,
            476
        )
        // These two U(true) calls pair with the two D() calls above: the box first, then the
        // column.
        restartComposer.U(true)
        restartComposer.U(true)
    } else {
        restartComposer.E()
    }
    // W() may return null. When it does not, d is set to SubsView2Restart with the same arguments
    // and the original changed value, not dirty.
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = SubsView2Restart(
            uiState,
            viewModel,
            isLastButOneItemVisibleTop,
            isLastButOneItemVisibleBottom,
            bottomPadding,
            lazyListState,
            changed
        )
    }
}

/** Marks the top item as visible once the view enters composition. */
private class MarkTopVisibleEffect(
    private val isLastButOneItemVisibleTop: k0_2<Boolean>,
    completion: vi.d_2<*>?
) : xi.i_2(2, completion as vi.d_2<Any?>?), Fi.p_2<G_2, vi.d_2<in F_2>, Any?> {

    /**
     * create returns a fresh copy tied to the given completion, and invoke runs that copy's
     * invokeSuspend directly.
     */
    override fun create(value: Any?, completion: vi.d_2<*>): vi.d_2<F_2> {
        return MarkTopVisibleEffect(isLastButOneItemVisibleTop, completion) as vi.d_2<F_2>
    }

    override fun invoke(scope: G_2, completion: vi.d_2<in F_2>): Any? {
        return (create(scope, completion) as MarkTopVisibleEffect).invokeSuspend(F_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ri.r_2.b(result)
        isLastButOneItemVisibleTop.value = true
        return F_2.a
    }
}

/** Copies the zenith monthly limit of the current rules into [zenithLimit] and notifies the view model. */
class LoadZenithLimitEffect(
    val zenithLimit: i0_2,
    val uiState: k1_2<SubsUiState>,
    val viewModel: SubsViewModel,
    completion: vi.d_2<*>?
) : xi.i_2(2, completion as vi.d_2<Any?>?), Fi.p_2<G_2, vi.d_2<in F_2>, Any?> {

    override fun create(value: Any?, completion: vi.d_2<*>): vi.d_2<F_2> {
        return LoadZenithLimitEffect(zenithLimit, uiState, viewModel, completion) as vi.d_2<F_2>
    }

    override fun invoke(scope: G_2, completion: vi.d_2<in F_2>): Any? {
        return (create(scope, completion) as LoadZenithLimitEffect).invokeSuspend(F_2.a)
    }

    /**
     * rules is read again from uiState when the effect runs. A null rules gives a limit of 0.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ri.r_2.b(result)
        val rules: Rules? = uiState.value.rules
        val limit = rules?.zenithMonthlyLimit ?: 0
        zenithLimit.f(limit)
        // The limit is written before LimitLoaded is sent.
        viewModel.onEvent(SubsEvent.LimitLoaded)
        return F_2.a
    }
}
