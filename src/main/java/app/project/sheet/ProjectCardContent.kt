/*
 * Builds one project card: a rounded background node holding a header column with the project
 * name, category and a task progress box, followed by a row with done and pin indicators and an
 * un-tick icon. The class works as a function object over its constructor fields. invoke reads the
 * text color and dim states on every run, so the card follows their current values. Three action
 * objects (ProjectActions, ProjectCardLongPress, ProjectCardClicks) are built from those fields
 * and reused across runs until one of their inputs reports a change. Each node opened with
 * composer.D() is matched by a later composer.r(), so that nesting order must be kept when
 * children are added or moved.
 */
package app.project.sheet

import A.E_2
import A.q0_2
import A4.U_2
import Fi.q_2
import I.Q_2
import I.n_2
import Ri.G_2
import Ri.K_2
import X.X0_2
import X.o1_2
import X.v0_2
import android.content.Context
import c0.k0_2
import c0.t0_2
import c1.B_2
import com.veldelix.focs.feature_focs.domain.model.project.Project
import dimens.Dimens
import pin.PinIconSlots
import progress.TaskProgress
import projectactions.ProjectActions
import app.projects.importing.ProjectListViewModel
import projectscreen.ProjectScreenViewModel
import ri.F_2
import status.StatusIconSlots
import text.AppText
import theme.AppColors
import theme.AppIcons
import v0.M_2
import v0.s_2

/**
 * textColorState and dimState are read through .value and cast to s_2, so each must hold an s_2 or
 * invoke throws ClassCastException. selectedState, accentState and colorState are only handed to
 * the action objects. modifier is combined into the card's own click modifier, and clickModifier
 * into the un-tick icon's.
 */
class ProjectCardContent(
    val viewModel: AppColors,
    val modifier: G.i_2,
    val onOpenProject: ProjectListViewModel,
    val selectedState: k0_2<*>,
    val stateHolder: t0_2,
    val project: Project,
    val context: Context,
    val accentState: k0_2<*>,
    val onTogglePin: ProjectScreenViewModel,
    val colorState: k0_2<*>,
    val textColorState: k0_2<*>,
    val isSelected: Boolean,
    val dimState: k0_2<*>,
    val clickModifier: G.i_2,
    val scope: G_2,
    val listState: X0_2
) : q_2<E_2, c0.i_2, Int, F_2> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: E_2, composer: c0.i_2, changed: Int): F_2 {
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        // The size is bounded between 50f and 450f. outerPadding (15f) is reused later as the
        // third padding value for the texts and the progress box, and as the progress bar height.
        val sizedModifier = Dimens.boundedSize(modifierCompanion, 50f, 450f, composer, 12)
        val outerPadding = 15f
        val cardModifier = androidx.compose.foundation.layout.f_2.q(
            Dimens.padding(sizedModifier, outerPadding, 0f, 0f, 0f, 0f, 0f, composer, 62), null, 3
        )
        // cornerRadius is also the first padding value for the header, both texts and the progress
        // box, so changing it moves those insets too.
        val cornerRadius = 10f
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            K_2.e(cardModifier, R.f_2.a(cornerRadius)), (textColorState.value as s_2).a, M_2.a
        )
        val colors = viewModel
        val ripple = o1_2.a(0f, 2, colors.rippleColor(), true)

        // Remembered click handler, rebuilt when one of its inputs changes
        val changedForClick = composer.A(onOpenProject) or composer.L(selectedState) or
            composer.L(stateHolder) or composer.A(project) or composer.A(context)
        val emptySlot = c0.i_2.a_2.a
        var clickAction = composer.y()
        // Kotlin's Boolean `or` does not short-circuit, so every input is checked on every run.
        // The object from composer.y() is kept only when no input changed and it is not the
        // emptySlot marker; otherwise a new ProjectActions of kind 2 is built and handed to
        // composer.q.
        if (changedForClick || clickAction === emptySlot) {
            clickAction = ProjectActions(onOpenProject, stateHolder, project, context, selectedState, 2)
            composer.q(clickAction)
        }
        // The generic argument is erased, so only the Fi.a_2 type is checked here, which is why
        // invoke carries the UNCHECKED_CAST suppression.
        val onClick = clickAction as Fi.a_2<F_2>

        // The long-press action also depends on accentState, onTogglePin and colorState, so it can
        // be rebuilt while the click action is kept.
        val changedForLongPress = composer.L(stateHolder) or composer.A(onOpenProject) or
            composer.L(selectedState) or composer.A(project) or composer.A(context) or
            composer.L(accentState) or composer.A(onTogglePin) or composer.L(colorState)
        var longPressAction = composer.y()
        if (changedForLongPress || longPressAction === emptySlot) {
            longPressAction = ProjectCardLongPress(
                stateHolder,
                onOpenProject,
                project,
                context,
                accentState,
                onTogglePin,
                selectedState,
                colorState
            )
            composer.q(longPressAction)
        }
        val onLongPress = longPressAction as Fi.a_2<F_2>

        // The background chain, the caller's modifier, the ripple and both actions are combined
        // into the single modifier of the card node.
        val clickableModifier = androidx.compose.foundation.e_2.c(
            backgroundModifier,
            modifier, ripple, false,
            onClick,
            onLongPress,
            444
        )

        val verticalArrangement = I.b_2.e
        val horizontalAlignment = o0.c_2.a_2.n
        val cardPolicy = n_2.a(verticalArrangement, horizontalAlignment, composer, 54)
        val cardKeyHash = composer.H()
        val cardLocals = composer.n()
        val cardNodeModifier = androidx.compose.ui.c_2.c(clickableModifier, composer)
        val nodeFactory = N0.g_2.a_2.b_4
        // A null from composer.l() calls Ae.e_2.x() and then throws NullPointerException. The same
        // guard comes before every node opened below.
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        // composer.g() chooses between creating a node from nodeFactory and calling composer.o().
        // The four steps after it pass the policy, the locals, the key hash and the node modifier,
        // in that order, each with its own N0.g_2.a_2 member.
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, cardPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, cardLocals)
        val setKeyHash = N0.g_2.a_2.f
        // Unlike the other three steps, the key-hash step runs only when composer.g() is true or
        // composer.y() differs from cardKeyHash.
        if (composer.g() || composer.y() != cardKeyHash) {
            q0_2.q(cardKeyHash, composer, cardKeyHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, cardNodeModifier)

        val headerModifier = Dimens.padding(
            androidx.compose.foundation.layout.f_2.q(modifierCompanion, null, 3),
            cornerRadius, 0f, 0f, 0f, 0f, 0f, composer, 62
        )
        val headerPolicy = n_2.a(verticalArrangement, horizontalAlignment, composer, 54)
        val headerKeyHash = composer.H()
        val headerLocals = composer.n()
        val headerNodeModifier = androidx.compose.ui.c_2.c(headerModifier, composer)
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
        Ae.e_2.J(setMeasurePolicy, composer, headerPolicy)
        Ae.e_2.J(setLocals, composer, headerLocals)
        if (composer.g() || composer.y() != headerKeyHash) {
            q0_2.q(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, headerNodeModifier)

        val projectName = project.projectName
        val verticalAlignment = o0.c_2.a_2.k

        // Both branches call composer.M with keys that differ by one and close with composer.F().
        // A null name therefore still produces balanced calls, just with no text.
        if (projectName == null) {
            composer.M(-1588362167)
            composer.F()
        } else {
            composer.M(-1588362166)
            val paddingModifier = Dimens.padding(
                androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.layout.f_2.a, verticalAlignment, 2),
                cornerRadius, 5f, outerPadding, cornerRadius, 0f, 0f, composer, 48
            )

            val lineHeight = U_2.i(24)

            // A selected card shows its name in the accent color; otherwise the name takes
            // dimState's current s_2 color.
            val textColor = if (isSelected) colors.accentColor() else (dimState.value as s_2).a

            AppText.show(
                paddingModifier,
                projectName,
                null,
                22,
                B_2.o,
                textColor,
                5,
                0,
                null,
                0,
                false,
                lineHeight,
                null,
                composer,
                27648,
                384,
                12164
            )
            composer.F()
        }

        val category = project.category

        if (category == null) {
            composer.M(-1587512395)
            composer.F()
        } else {
            composer.M(-1587512394)

            val paddingModifier = Dimens.padding(
                androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.layout.f_2.a, verticalAlignment, 2),
                cornerRadius, 5f, outerPadding, cornerRadius, 0f, 0f, composer, 48
            )

            // The category always uses the accent color, whatever isSelected is, and passes 16
            // where the name passes 22.
            val textColor = colors.accentColor()

            AppText.show(
                paddingModifier,
                category,
                null,
                16,
                B_2.g,
                textColor,
                5, 0, null, 0, false, 0L,
                null, composer, 27648,
                0, 16260)
            composer.F()
        }

        val smallSpacing = 5f
        val progressPadding = Dimens.padding(
            modifierCompanion, cornerRadius, smallSpacing, outerPadding, outerPadding, 0f, 0f, composer, 48
        )
        val fillWidth = androidx.compose.foundation.layout.f_2.a
        val progressModifier = progressPadding.m(fillWidth)

        val progressPolicy = I.f_2.d(o0.c_2.a_2.d, false)
        val progressKeyHash = composer.H()
        val progressLocals = composer.n()
        val progressNodeModifier = androidx.compose.ui.c_2.c(progressModifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else composer.o()
        Ae.e_2.J(setMeasurePolicy, composer, progressPolicy)
        Ae.e_2.J(setLocals, composer, progressLocals)
        if (composer.g() || composer.y() != progressKeyHash) {
            q0_2.q(progressKeyHash, composer, progressKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, progressNodeModifier)

        val instantTaskNumber = project.instantTaskNumber
        // The first argument is the total and the second is total minus unTick. For example, 8
        // tasks with 3 unticked gives 8 and 5.
        TaskProgress.circle(
            instantTaskNumber,
            instantTaskNumber - project.unTick,
            0,
            (dimState.value as s_2).a,
            Dimens.height(modifierCompanion, outerPadding, composer).m(fillWidth),
            composer
        )

        // These two calls close the progress box and then the header column. The row that follows
        // is therefore a sibling of the header inside the card node.
        composer.r()
        composer.r()

        val rowModifier = Dimens.symmetricPadding(
            androidx.compose.foundation.layout.f_2.q(modifierCompanion, null, 3).m(fillWidth),
            smallSpacing, smallSpacing, composer, 12
        )

        val rowPolicy = Q_2.a(I.b_2.b, verticalAlignment, composer, 54)
        val rowKeyHash = composer.H()
        val rowLocals = composer.n()
        val rowNodeModifier = androidx.compose.ui.c_2.c(rowModifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else composer.o()
        Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
        Ae.e_2.J(setLocals, composer, rowLocals)
        if (composer.g() || composer.y() != rowKeyHash) {
            q0_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, rowNodeModifier)

        val iconTintState = dimState
        // project.done and project.pin each drive a compose animation call. Its content is a
        // StatusIconSlots or PinIconSlots of kind 1, both holding dimState.
        androidx.compose.animation.d_2.c(
            project.done, null, null, null, null,
            k0.c_2.b(-329365337, StatusIconSlots(1, iconTintState), composer), composer, 1572870, 30
        )
        androidx.compose.animation.d_2.c(
            project.pin, null, null, null, null,
            k0.c_2.b(2063490846, PinIconSlots(1, iconTintState), composer), composer, 1572870, 30
        )

        val unTickLabel = Bh.c_2.F(2131887099, composer)

        val unTickIcon = T0.b_2.a(AppIcons.UnTick.resId, 0, composer)

        // Same s_2.c(…, 0.5f) step that ProjectDetailSlots and ProjectSectionSlots apply to their
        // icon tints.
        val unTickTint = s_2.c((iconTintState.value as s_2).a, 0.5F)

        val unTickModifier = K_2.e(Dimens.size(modifierCompanion, 20f, composer, 54), R.f_2.a(smallSpacing))

        val unTickRipple = o1_2.a(0F, 2, colors.rippleColor(), true)

        // This uses the class field this.scope, not the invoke parameter of the same name.
        // ProjectCardClicks is rebuilt with kind 0 when scope, onTogglePin, project or listState
        // changes.
        val changedForUnTick = composer.A(this.scope) or composer.A(onTogglePin) or
            composer.A(project) or composer.A(listState)

        var unTickAction = composer.y()

        if (changedForUnTick || unTickAction === emptySlot) {
            unTickAction = ProjectCardClicks(
                this.scope,
                onTogglePin,
                project,
                listState,
                0
            )
            composer.q(unTickAction)
        }
        val onUnTick = unTickAction as Fi.a_2<F_2>

        // The icon carries its own action through clickModifier, separate from the card's click
        // and long-press actions.
        v0_2.a(
            unTickIcon,
            unTickLabel,
            androidx.compose.foundation.e_2.a(unTickModifier, clickModifier, unTickRipple, false, null, onUnTick, 28),
            unTickTint,
            composer,
            0,
            0
        )

        // Closes the row and then the card node, balancing the two composer.D() calls still open.
        composer.r()
        composer.r()
        return F_2.a
    }
}
