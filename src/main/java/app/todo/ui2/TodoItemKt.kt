package app.todo.ui2

import A.q0_2

import C.v_2

import components.TextComponents

import home.HomeUiState

import I.n_2

import plans.PlansViewModel

import N0.g_2

import R.f_2

import Ri.K_2

import X.o1_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c0.i_2
import c0.k0_2
import c0.k1_2

import c1.B_2

import com.veldelix.focs.feature_focs.domain.model.todo.Todo

import theme.AppColors

import ui.ModifierUtils

import util.StringUtils

import v0.s_2

fun TodoItem(
    modifier: androidx.compose.ui.d_2,
    todo: Todo,
    isRefresh: Boolean,
    state: k1_2<HomeUiState>,
    categoryColor: AppColors,
    viewModel: PlansViewModel,
    composer: i_2?,
    changed: Int
) {
    val composerImpl = composer!!.i(-2037140204)
    val dirty = changed or (if (composerImpl.L(modifier)) 4 else 2) or (if (composerImpl.A(todo)) 32 else 16) or
            (if (composerImpl.a(isRefresh)) 256 else 128) or (if (composerImpl.L(state)) 2048 else 1024) or
            (if (composerImpl.L(categoryColor)) 16384 else 8192) or (if (composerImpl.A(viewModel)) 131072 else 65536)
    // Skip the body when none of the inputs changed
    if (composerImpl.p(dirty and 1, (0x12493 and dirty) != 74898)) {
        val context = composerImpl.t(AndroidCompositionLocals_androidKt.b_4) as Context
        val rememberedSource = composerImpl.y()
        val empty = i_2.a_2.a
        // Stored slots are compared by identity with the empty marker; a new value is created only
        // when the slot still holds that marker, and otherwise the stored one is reused.
        val interactionSource = (if (rememberedSource === empty) q0_2.i(composerImpl) else rememberedSource) as G.i_2
        val rememberedColor = composerImpl.y()
        // The colour comes from categoryColor only while the slot is empty, so a later
        // categoryColor passes the stored colour state through unchanged.
        val textColorState: k1_2<*> =
            (if (rememberedColor === empty) v_2.k(categoryColor.textColor(), composerImpl) else rememberedColor) as k0_2<*>
        val planState = viewModel.state
        // The same 10f rounds the outer clip and is reused as the fourth padding value of the text
        // column.
        val cornerRadius = 10f
        val clipped = K_2.e(modifier, f_2.a(cornerRadius))
        val verticalArrangement = I.b_2.c
        val horizontalAlignment = o0.c_2.a_2.m
        val columnPolicy = n_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val keyHash = composerImpl.P
        val localMap = composerImpl.Q()
        val materialized = androidx.compose.ui.c_2.c(clipped, composerImpl)
        val nodeFactory = g_2.a_2.b_4
        // All three layout nodes use the same sequence: call D, use nodeFactory when O is true or
        // call o otherwise, then set measure policy, local map, key hash and modifier in that
        // order.
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.j(nodeFactory)
        } else {
            composerImpl.o()
        }
        val setMeasurePolicy = g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = g_2.a_2.d_4
        Ae.e_2.J(setLocalMap, composerImpl, localMap)
        val setKeyHash = g_2.a_2.f
        if (composerImpl.O || composerImpl.y() != keyHash) {
            A.d_2.k(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = g_2.a_2.c_4
        Ae.e_2.J(setModifier, composerImpl, materialized)

        val ripple = o1_2.a(0.0f, 2, categoryColor.rippleColor(), true)
        // 0x1c00 covers 1024, 2048 and 4096, so a result of exactly 2048 means state took its
        // higher bit above.
        val stateBits = dirty and 0x1c00
        val lambdaInvalid = (stateBits == 2048) or composerImpl.A(viewModel) or composerImpl.A(todo)
        var rememberedLambda = composerImpl.y()
        if (lambdaInvalid || rememberedLambda === empty) {
            rememberedLambda = TodoActionLambda(state, 0, viewModel, todo)
            composerImpl.q(rememberedLambda)
        }
        val actionLambda = rememberedLambda as Fi.a_2
        val stateChanged = stateBits == 2048
        // The callback also depends on planState, so a different viewModel.state value rebuilds
        // it.
        val callbackInvalid = composerImpl.L(planState) or stateChanged or composerImpl.A(todo) or composerImpl.A(viewModel)
        var rememberedCallback = composerImpl.y()
        if (callbackInvalid || rememberedCallback === empty) {
            val callback = TodoActionCallback(state, planState, todo, viewModel, 0)
            composerImpl.q(callback)
            rememberedCallback = callback
        }
        val actionCallback = rememberedCallback as Fi.a_2
        val base = androidx.compose.ui.d_2.a_2.a
        // The click modifier starts from base rather than the clipped modifier, and it carries the
        // ripple built from categoryColor.
        val clickable = androidx.compose.foundation.e_2.c(base, interactionSource, ripple, false, actionLambda, actionCallback, 444)
        val topStart = o0.c_2.a_2.a
        val boxPolicy = I.f_2.d(topStart, false)
        val boxKeyHash = composerImpl.P
        val boxLocalMap = composerImpl.Q()
        val boxModifier = androidx.compose.ui.c_2.c(clickable, composerImpl)
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.j(nodeFactory)
        } else {
            composerImpl.o()
        }
        Ae.e_2.J(setMeasurePolicy, composerImpl, boxPolicy)
        Ae.e_2.J(setLocalMap, composerImpl, boxLocalMap)
        if (composerImpl.O || composerImpl.y() != boxKeyHash) {
            A.d_2.k(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composerImpl, boxModifier)

        val fillWidth = androidx.compose.foundation.layout.f_2.a
        val padding = 5f
        // The inner call passes 0, 5, 2 and 10 in its first four value slots, and the outer call
        // adds 5 and 5 in its first two.
        val paddedModifier = ModifierUtils.padding(
            ModifierUtils.padding(fillWidth, 0.0f, padding, 2f, cornerRadius, 0.0f, 0.0f, composerImpl, 49),
            padding, padding, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 60
        )
        val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(paddedModifier, topStart)
        // Lines in the text column are spaced by 4f.
        val textColumnPolicy = n_2.a(I.b_2.i(4f), horizontalAlignment, composerImpl, 6)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.Q()
        val columnModifier = androidx.compose.ui.c_2.c(alignedModifier, composerImpl)
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.j(nodeFactory)
        } else {
            composerImpl.o()
        }
        Ae.e_2.J(setMeasurePolicy, composerImpl, textColumnPolicy)
        Ae.e_2.J(setLocalMap, composerImpl, columnLocalMap)
        if (composerImpl.O || composerImpl.y() != columnKeyHash) {
            A.d_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composerImpl, columnModifier)

        // Title: the media item's title when set, otherwise the todo name
        val arg = todo.todoMediaItem?.title.takeIf { it != null && it.isNotEmpty() }
            ?: todo.todoName ?: ""

        val truncateTextToLength = StringUtils.truncate(100, arg)
        if (truncateTextToLength.length > 0) {
            // Each branch calls M with its own key, and the single U(false) after the branch
            // follows either one, so the calls stay paired.
            composerImpl.M(-1218749751)
            val textColor = (textColorState.value as s_2).a
            // The title uses size 19 with weight B_2.j, while the description uses 15 with B_2.g;
            // both get isRefresh and the stored text colour.
            TextComponents.StyledText(
                null, truncateTextToLength, null, 19, B_2.j, textColor,
                5, 0, null, 0, isRefresh,
                0L, null, composerImpl, 27648,
                (dirty shr 3) and 0x70, 14213
            )
        } else {
            composerImpl.M(-1223901920)
        }
        composerImpl.U(false)

        // Description: the media item's description when set, otherwise the todo description
        val truncateTextToLength3 = (todo.todoMediaItem?.description.takeIf { it != null && it.isNotEmpty() } ?: todo.todoDescription ?:
        "").let { StringUtils.truncate(100, it) }
        if (truncateTextToLength3.length > 0) {
            composerImpl.M(-1218066418)
            TextComponents.StyledText(
                null, truncateTextToLength3, null, 15, B_2.g, (textColorState.value as s_2).a,
                5, 0, null, 0, isRefresh,
                0L, null, composerImpl, 27648,
                (dirty shr 3) and 0x70, 14085
            )
        } else {
            // The same key, -1223901920, is used by the empty branches of both the title and the
            // description.
            composerImpl.M(-1223901920)
        }
        composerImpl.U(false)

        val url = todo.todoMediaItem?.url
        // A null URL still calls M and then the outer U(false), so the pairing holds even when no
        // line is drawn.
        if (url == null) {
            composerImpl.M(-1217588337)
        } else {
            composerImpl.M(-1217588336)
            // The URL is formatted and cut to 30 characters, drawn at size 13 with the title's
            // weight and a 5f leading pad, and gets false instead of isRefresh.
            if (state.value.showDetails) {
                composerImpl.M(708482393)
                val truncateTextToLength4 = StringUtils.truncate(30, StringUtils.formatUrl(url))
                val fontWeight = B_2.j
                val textColor = (textColorState.value as s_2).a
                TextComponents.StyledText(
                    ModifierUtils.padding(base, padding, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 62),
                    truncateTextToLength4, null, 13, fontWeight, textColor, 5, 0,
                    null, 0, false, 0L, null, composerImpl, 27648, 0, 16132
                )
            } else {
                composerImpl.M(702118434)
            }
            composerImpl.U(false)
        }
        composerImpl.U(false)
        N4.c_2.v(composerImpl, true, true, true)
    } else {
        // On this path no text, layout or callbacks are built; only E is called.
        composerImpl.E()
    }
    val block = composerImpl.W()
    if (block != null) {
        block.d = TodoItemLambda(modifier, todo, isRefresh, state, categoryColor, viewModel, changed)
    }
}
