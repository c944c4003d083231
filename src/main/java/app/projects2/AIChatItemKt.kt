/*
 * Composes one app entry from its AppInfo. The app's icon bytes are decoded into an image, the
 * app's package is checked against uiState's selectedPackages, and an ItemClickHandler is passed
 * as onClick on the image box's modifier. The decoded image, the selection flag and the handler
 * are kept in composer slots and rebuilt only when their input changes or the slot still holds the
 * empty marker. The overlay for a selected app comes from VisibilityContentLambda kind 0. At the
 * end, a RecomposeLambda built from the same arguments is stored on the restart scope.
 */
package app.projects2

import A.N_2
import A.q0_2
import C.Y_2
import Ri.K_2
import android.graphics.BitmapFactory
import app.actions.ItemClickHandler
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import app.compose.AppInfo
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.recompose.RecomposeLambda
import app.resources.responsivePadding
import app.resources.responsiveSize
import c0.i_2
import c0.k0_2
import c0.k1_2
import v0.C_2

fun AIChatItem(
    app: AppInfo,
    uiState: k1_2<BlockProjectState>,
    viewModel: BlockProjectViewModel,
    composer: i_2,
    changed: Int,
) {
    val icon = app.icon
    // Every later call goes through the returned restartComposer, not composer.
    val restartComposer = composer.i(-609468017)
    // Each argument adds one of two bits on top of changed: app gives 4 or 2, uiState 32 or 16,
    // and viewModel 256 or 128, depending on whether its check returns true.
    val dirty = changed or (if (restartComposer.A(app)) 4 else 2) or
        (if (restartComposer.L(uiState)) 32 else 16) or
        (if (restartComposer.A(viewModel)) 256 else 128)
    // With changed = 0 and all three checks false, dirty is 2 or 16 or 128 = 146, and dirty and
    // 0x93 is 146, so the second argument is false. Any true check, or a set low bit in changed,
    // makes it true.
    if (restartComposer.p(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = restartComposer.t(ThemeLocals.LocalThemeColors) as ThemeColors
        val iconChanged = restartComposer.L(icon)
        var image = restartComposer.y()
        val empty = i_2.a_2.a
        if (iconChanged || image == empty) {
            // decodeByteArray returns null for bytes it cannot decode, an empty array included,
            // and the !! then throws NullPointerException.
            val bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.size)
            image = v0.e_2(bitmap!!)
            restartComposer.q(image)
        }
        val imageBitmap = image as C_2
        // The cached selection flag is keyed on selectedPackages, so it is
        // recomputed when that set changes.
        val sizeChanged = restartComposer.L(uiState.value.selectedPackages)
        var selected = restartComposer.y()
        if (sizeChanged || selected == empty) {
            // Only a change to selectedPackages rebuilds the flag. A different app.packageName
            // with the same set keeps the old value.
            selected = F0.d_2.J(uiState.value.selectedPackages.contains(app.packageName))
            restartComposer.q(selected)
        }
        val isSelected = selected as k0_2<*>
        val companion = androidx.compose.ui.d_2.a_2.a
        val sizeModifier = responsiveSize(companion, 45f, restartComposer, 54)
        val cornerRadius = 10f
        val clippedModifier = K_2.e(sizeModifier, R.f_2.a(cornerRadius))
        val rememberedSource = restartComposer.y()
        val interactionSource =
            (if (rememberedSource == empty) q0_2.i(restartComposer) else rememberedSource) as G.i_2
        // (dirty and 0x70) == 32 holds when the uiState check set 32 and changed adds neither 16
        // nor 64, so a changed uiState also rebuilds the handler.
        val clickChanged = ((dirty and 0x70) == 32) or restartComposer.A(app) or restartComposer.A(viewModel)
        var onClick = restartComposer.y()
        if (clickChanged || onClick == empty) {
            onClick = ItemClickHandler(uiState, 1, app, viewModel)
            restartComposer.q(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = androidx.compose.foundation.e_2.a(
            clippedModifier, interactionSource, null, false, null, onClick as () -> Unit, 28
        )
        val measurePolicy = I.f_2.d(o0.c_2.a_2.e, false)
        val keyHash = restartComposer.P
        val localMap = restartComposer.Q()
        val modifier = androidx.compose.ui.c_2.c(clickableModifier, restartComposer)
        val factory = N0.g_2.a_2.b_4
        restartComposer.D()
        if (restartComposer.O) {
            restartComposer.j(factory)
        } else {
            restartComposer.o()
        }
        Ae.e_2.J(N0.g_2.a_2.e, restartComposer, measurePolicy)
        Ae.e_2.J(N0.g_2.a_2.d_4, restartComposer, localMap)
        val setKeyHash = N0.g_2.a_2.f
        if (restartComposer.O || restartComposer.y() != keyHash) {
            A.d_2.k(keyHash, restartComposer, keyHash, setKeyHash)
        }
        Ae.e_2.J(N0.g_2.a_2.c_4, restartComposer, modifier)
        val imageModifier = responsivePadding(companion, 2f, 0f, restartComposer, 54, 6)
            .m(androidx.compose.foundation.layout.f_2.c)
        Y_2.b(
            imageBitmap,
            Bh.c_2.G(2131886171, arrayOf<Any?>(app.label), restartComposer),
            imageModifier,
            null,
            restartComposer,
            0,
            248
        )
        val overlayModifier = K_2.e(companion, R.f_2.a(cornerRadius))
        androidx.compose.animation.d_2.b(
            isSelected.value as Boolean,
            overlayModifier,
            N_2.f(null, 7),
            N_2.g(null, 7),
            null,
            k0.c_2.b(255540077, VisibilityContentLambda(0, colors), restartComposer),
            restartComposer,
            200064,
            16
        )
        restartComposer.U(true)
    } else {
        restartComposer.E()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // The restart lambda gets the caller's changed, not dirty.
        scope.d = RecomposeLambda(app, uiState, viewModel, changed, 1)
    }
}
