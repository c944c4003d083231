/*
 * Builds one item of the files list: a spaced, bordered box whose background follows isSelected,
 * holding an inner node with a preview chosen by file type, a divider and the file name. Each pass
 * reads isScrollingPager to decide whether the box takes taps and gets the rippleColor indication.
 * Tap and long-press callbacks are stored between passes and rebuilt only when their inputs
 * differ.
 */
package app.files5

import A.E_2
import A.q0_2
import Ri.G_2
import Ri.K_2
import X.o1_2
import X.p1_2
import app.chat.actions.ActionCallback
import android.content.Context
import c0.i_2
import c0.k0_2
import c0.k1_2
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.serial.DividerComposable
import handler.ActionHandler
import label.AppText
import modifiers.ModifierFactory
import app.icons.ThemeColors
import app.thumbnail.ThumbnailHolder
import app.todo.viewmodel.TodoState
import app.util.CommonUtils
import v0.M_2
import v0.s_2
import app.chat.events.FilesViewModel

/**
 * Fields are read only inside invoke; uiState, mediaState and tintState are read by value on each
 * pass, so their latest contents show on the next pass.
 */
class FilesItemAnimatedContent(
    val isSelected: Boolean,
    val selectedColor: Long,
    val uiState: k1_2<TodoState>,
    val resources: ThemeColors,
    val shape: G.i_2,
    val project: Project,
    val files: Files,
    val onAction: ActionHandler,
    val state: k1_2<*>,
    val context: Context,
    val scope: G_2,
    val viewModel: FilesViewModel,
    val index: Int,
    val mediaState: k0_2<ThumbnailHolder>,
    val tintState: k0_2<s_2>
) : Function3<E_2, i_2, Int, Unit> {
    override fun invoke(visibilityScope: E_2, composer: i_2, changed: Int) {
        // The one 10f value feeds both the outer spacing and R.f_2.a, so changing it moves both
        // together.
        val fraction = 10f
        val outer = androidx.compose.ui.d_2.a_2.a
        val borderStroke = K_2.e(
            ModifierFactory.applySpacing(outer, fraction, 0f, composer, 54, 6),
            R.f_2.a(fraction)
        )
        val boxModifier = androidx.compose.foundation.a_2.b(
            borderStroke,
            if (isSelected) selectedColor else s_2.h,
            M_2.a
        )
        val isScrolling = uiState.value.isScrollingPager
        // While the pager scrolls there is no indication and the box is blocked; e.g.
        // isScrollingPager true gives borderColor null and passes false where !isScrolling goes
        // below.
        val borderColor: p1_2? = if (!isScrolling) {
            o1_2.a(0f, 2, resources.rippleColor(), true)
        } else {
            null
        }
        // Click handlers are cached in the composition and rebuilt when their inputs change
        val empty = i_2.a_2.a
        // Non-short-circuit or makes every comparison call run on each pass, even after an earlier
        // one has reported a change.
        val clickInputsChanged = composer.A(project) or composer.A(files) or composer.A(onAction) or
            composer.L(state) or composer.A(context)
        var cachedOnClick = composer.y()
        // On the first pass the read value is the empty sentinel, so an ActionCallback is built
        // and stored; later passes with equal inputs reuse that instance.
        if (clickInputsChanged || cachedOnClick === empty) {
            cachedOnClick = ActionCallback(project, files, onAction, state, context)
            composer.q(cachedOnClick)
        }
        val onClick = cachedOnClick as () -> Unit
        // This key set adds scope, viewModel and index, so an item that moves to a new index gets
        // a fresh FilesEvent carrying it.
        val longClickInputsChanged = composer.L(state) or composer.A(files) or composer.A(onAction) or
            composer.A(context) or composer.A(scope) or composer.A(viewModel) or composer.d(index)
        var cachedOnLongClick = composer.y()
        if (longClickInputsChanged || cachedOnLongClick === empty) {
            cachedOnLongClick = FilesEvent(state, files, onAction, context, scope, viewModel, index)
            composer.q(cachedOnLongClick)
        }
        val onLongClick = cachedOnLongClick as () -> Unit
        val boxTapModifier = ModifierFactory.applySpacing(
            androidx.compose.foundation.e_2.c(
                boxModifier,
                shape,
                borderColor,
                !isScrolling,
                onClick,
                onLongClick,
                440
            ),
            5f,
            0f,
            composer,
            48,
            6
        )
        // Emit the outer layout node
        val targetAlignment = I.f_2.d(o0.c_2.a_2.a, false)
        val boxKeyHash = composer.H()
        val boxLocals = composer.n()
        val boxMaterialized = androidx.compose.ui.c_2.c(boxTapModifier, composer)
        val nodeFactory = N0.g_2.a_2.b_4
        // If composer.l() is null, Ae.e_2.x() runs and a NullPointerException is thrown, so
        // nothing after it executes.
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        // When g() is true the node comes from nodeFactory, otherwise o() is called; g() being
        // true also forces the key-hash setter below.
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, targetAlignment)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, boxLocals)
        val setKeyHash = N0.g_2.a_2.f
        // The key hash is written only if g() is true or the value read back differs from
        // boxKeyHash.
        if (composer.g() || composer.y() != boxKeyHash) {
            q0_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, boxMaterialized)
        // Emit the inner layout node filling the outer one
        val fillModifier = androidx.compose.foundation.layout.f_2.c
        val columnPolicy = I.n_2.a(I.b_2.e, o0.c_2.a_2.n, composer, 54)
        val columnKeyHash = composer.H()
        val columnLocals = composer.n()
        val columnMaterialized = androidx.compose.ui.c_2.c(fillModifier, composer)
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
        Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
        Ae.e_2.J(setLocals, composer, columnLocals)
        if (composer.g() || composer.y() != columnKeyHash) {
            q0_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, columnMaterialized)
        // fileType is checked against "image/" first and "video/" second; a type matching neither
        // gets the file card, the only branch given the colour read from tintState.
        val isImage = Oi.q_2.h0(files.fileType, "image/", false)
        if (isImage) {
            // Each branch passes its own constant to M before drawing and calls F after, so the
            // three branches never share that value.
            composer.M(-1252086831)
            FilePreviews.drawRotatedThumbnail(mediaState.value, files, composer, 0)
            composer.F()
        } else {
            val isVideo = Oi.q_2.h0(files.fileType, "video/", false)
            if (isVideo) {
                composer.M(-1251951826)
                FilePreviews.drawThumbnailOrLabel(mediaState.value, files, composer, 0)
                composer.F()
            } else {
                composer.M(-1251844101)
                FilePreviews.drawFileCard(files, mediaState.value, tintState.value.a, composer, 0)
                composer.F()
            }
        }
        val fillMaxWidthModifier = androidx.compose.foundation.layout.f_2.f(outer, 8f)
        DividerComposable.draw(fillMaxWidthModifier, composer)
        // The name goes through truncateText with 30 and is drawn in resources.textColor(); the
        // other arguments are fixed values.
        AppText.render(
            null,
            CommonUtils.truncateText(30, files.filesName),
            null,
            16,
            null,
            resources.textColor(),
            3,
            0,
            null,
            0,
            false,
            0L,
            null,
            composer,
            3072,
            0,
            16277
        )
        composer.r()
        composer.r()
    }
}
