/*
 * Draws one record card inside an animated-visibility block. The card is an outer box whose
 * background comes from the accent state and which reacts to click and long click. It holds a
 * column of three rows (title, today's schedule line, a list) plus a toggle icon aligned to the
 * top end. The constructor fields carry every input the body reads, and invoke casts its three
 * arguments and emits nodes through the composer. Each node is opened, configured and later closed
 * with composer.r(), so the closing calls must mirror the opening order. Handlers and derived
 * strings are kept and reused until an input they depend on reports a change.
 */
package app.blocker8

import A.AnimatedVisibilityScope
import A.q0_2
import N0.g_2
import app.blocker.timelimit.LaunchActions
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.f_2
import app.blocker9.BlockerViewModel
import c0.k0_2
import c0.k1_2
import c1.B_2
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import components.TextComponents
import dimens.Responsive
import events.EventSystemViewModel
import java.util.Calendar
import lists.ListContent
import app.data.files.FileRecord
import model.ScheduleEntry
import records.RecordAction
import selection.SelectionAction
import theme.AppIcons
import app.icons.ThemeColors

/**
 * Implements Function3 so it can be passed where a three-argument content lambda is expected.
 * listState feeds the card's clickable and alignment feeds the toggle's clickable. accent,
 * scheduleState and tintState are read through getValue, while timerState and flagState are handed
 * to the actions built below.
 */
class BlockerContentLambda(val theme: ThemeColors,
    val listState: G.i_2,
                                   val onAction: EventSystemViewModel,
                                   val session: FileRecord,
                                   val context: Context,
                                  val timerState: k1_2,
                                  val accent: k0_2,
                                  val alignment: G.i_2,
                                  val scheduleState: k0_2,
                                  val host: BlockerViewModel,
                                  val service: ForegroundService,
                                  val intent: Intent,
                                  val label: String?,
                                  val flagState: k0_2,
                                  val tintState: k0_2
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 must be an AnimatedVisibilityScope, p2 the composer and p3 an Int, or the casts throw
     * ClassCastException; the scope and the Int are not used after the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as AnimatedVisibilityScope
        val composer = p2 as c0.i_2
        p3 as Int
        val medium = 15f
        val companion = androidx.compose.ui.d_2.a_2.a
        // The padded modifier gets f_2.a and the 120f and 250f values, is clipped to a shape built
        // from 10f, and only then gets the clickable and background, so both act on the clipped
        // outline.
        val cardModifier = Responsive.heightIn(
            Responsive.padding(companion, 25f, 0f, medium, medium, 0f, 0f, composer, 50).m(f_2.a),
            120f, 250f, composer, 12
        )
        val small = 10f
        val clipped = Ri.K_2.e(cardModifier, R.f_2.a(small))
        val ripple = X.o1_2.a(0f, 2, theme.rippleColor(), true)
        val empty = c0.i_2.a_2.a

        // Remembered click and long-click handlers for the card
        val clickChanged = composer.A(onAction) or composer.A(session) or composer.A(context)
        // The value from composer.y() is reused unless composer.A reports a change for onAction,
        // session or context, or that value is the empty marker; only then is a new RecordAction
        // built and stored with q.
        var clickAction = composer.y()
        if (clickChanged || clickAction == empty) {
            clickAction = RecordAction(onAction, session, context, 5)
            composer.q(clickAction)
        }
        val onClick = clickAction as () -> Unit
        // The long-click handler also depends on timerState, checked with L rather than A, and
        // wraps it with the same three inputs in a SelectionAction.
        val longClickChanged = composer.L(timerState) or composer.A(onAction) or composer.A(session) or
            composer.A(context)
        var longClickAction = composer.y()
        if (longClickChanged || longClickAction == empty) {
            longClickAction = SelectionAction(timerState, onAction, session, context, 3)
            composer.q(longClickAction)
        }
        val onLongClick = longClickAction as () -> Unit
        // Both handlers go into a single e_2.c call together with listState. The background color
        // is read from accent on every pass, so a new accent value shows on the next pass without
        // rebuilding the handlers.
        val cardBackground = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.e_2.c(clipped, listState, ripple, false, onClick, onLongClick, 444),
            (accent.getValue() as v0.s_2).a,
            v0.M_2.a
        )

        // Outer box
        val boxPolicy = I.f_2.d(o0.c_2.a_2.a, false)
        val boxKeyHash = composer.H()
        val boxLocals = composer.n()
        val boxModifier = androidx.compose.ui.c_2.c(cardBackground, composer)
        val nodeFactory = g_2.a_2.b_4
        // Every node opens the same way: composer.l() must be non-null or a NullPointerException
        // is thrown. Then D() is called, followed by j with the node factory when g() is true and
        // o() otherwise.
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
        // Measure policy, locals, key hash and materialized modifier are applied in this order.
        // The key-hash setter runs only when g() is true or the value from y() differs from the
        // current key hash.
        val setMeasurePolicy = g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
        val setLocals = g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, boxLocals)
        val setKeyHash = g_2.a_2.f
        if (composer.g() || composer.y() != boxKeyHash) {
            q0_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, boxModifier)

        // Column with the title row, the schedule row and the list row
        val tiny = 5f
        // The column is the outer box's first child and stays open until the second closing call
        // after the list row, so the three rows below become its children in the order title,
        // schedule, list.
        val columnModifier = Responsive.padding(f_2.q(companion, null, 3), tiny, tiny, tiny, tiny, 0f, 0f, composer, 48)
        val spaced = I.b_2.g
        val columnPolicy = I.n_2.a(spaced, o0.c_2.a_2.m, composer, 54)
        val columnKeyHash = composer.H()
        val columnLocals = composer.n()
        val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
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

        val titleRowModifier = Responsive.padding(f_2.q(companion, null, 3), small, small, small, 0f, 0f, 0f, composer, 56)
        val centerVertically = o0.c_2.a_2.k
        val titleRowPolicy = I.Q_2.a(spaced, centerVertically, composer, 54)
        val titleKeyHash = composer.H()
        val titleLocals = composer.n()
        val titleMaterialized = androidx.compose.ui.c_2.c(titleRowModifier, composer)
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
        Ae.e_2.J(setMeasurePolicy, composer, titleRowPolicy)
        Ae.e_2.J(setLocals, composer, titleLocals)
        if (composer.g() || composer.y() != titleKeyHash) {
            q0_2.q(titleKeyHash, composer, titleKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, titleMaterialized)
        // The title lives in a k0_2 built by F0.d_2.J and is read back through getValue, so later
        // passes reuse it while session.name reports no change.
        val titleChanged = composer.A(session.name)
        var title = composer.y()
        // The title is rebuilt when the record's name changes or when nothing is stored yet.
        if (titleChanged || title == empty) {
            // Names longer than 35 characters are cut to 34 and end with "..."
            val length = session.name?.length
            // For example, a 40-character name becomes its first 34 characters plus the three
            // dots, 37 characters in all, while a 35-character name is shown unchanged.
            val shown = if (length!! > 35) {
                q0_2.m(session.name?.substring(0, 34), "...")
            } else {
                session.name
            }
            title = F0.d_2.J(shown ?: "")
            composer.q(title)
        }
        val titleText = (title as k0_2).getValue() as String
        // The title uses size 20, weight B_2.j and the theme text color; the composer.r() after it
        // closes the title row.
        TextComponents.AppText(
            companion, titleText, null, 20, B_2.j, theme.textColor(), 0, 0, null, 0, false, 0L, null,
            composer, 27654, 0, 16324
        )
        composer.r()

        val scheduleRowModifier = Responsive.padding(f_2.q(companion, null, 3), 0f, small, small, 0f, 0f, 0f, composer, 57)
        val scheduleRowPolicy = I.Q_2.a(I.b_2.a, centerVertically, composer, 54)
        val scheduleKeyHash = composer.H()
        val scheduleLocals = composer.n()
        val scheduleMaterialized = androidx.compose.ui.c_2.c(scheduleRowModifier, composer)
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
        Ae.e_2.J(setMeasurePolicy, composer, scheduleRowPolicy)
        Ae.e_2.J(setLocals, composer, scheduleLocals)
        if (composer.g() || composer.y() != scheduleKeyHash) {
            q0_2.q(scheduleKeyHash, composer, scheduleKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, scheduleMaterialized)
        // The schedule line is rebuilt only when composer.a reports a change in session.isActive
        // or the stored value is the empty marker. A change in scheduleState, label or the current
        // day alone keeps the earlier text.
        val activeChanged = composer.a(session.isActive)
        var scheduleText = composer.y()
        if (activeChanged || scheduleText == empty) {
            val entries = scheduleState.getValue() as List<ScheduleEntry>?
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            // First enabled schedule entry for today, if any
            val todayEntry = entries?.firstOrNull { it.dayOfWeek == today && it.isEnabled }
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so entries must use
            // that numbering. On a Monday (2), the first enabled entry with dayOfWeek 2 supplies
            // its start and end times to one format string. With no match or a null list, the
            // other string is used.
            val dayText = if (todayEntry != null) {
                context.getString(2131886702, todayEntry.startTime, todayEntry.endTime)
            } else {
                context.getString(2131886924)
            }
            // The label and the day text are then formatted together into a third string, which is
            // stored in a k0_2 like the title.
            scheduleText = F0.d_2.J(context.getString(2131887451, label, dayText))
            composer.q(scheduleText)
        }
        val scheduleValue = (scheduleText as k0_2).getValue() as String
        val large = 50f
        // The schedule text uses size 14 and weight B_2.g, and the composer.r() after it closes
        // the schedule row.
        TextComponents.AppText(
            Responsive.padding(companion, 0f, 0f, 0f, large, 0f, 0f, composer, 55),
            scheduleValue, null, 14, B_2.g, theme.textColor(), 5, 0, null, 0, false, 0L, null,
            composer, 27648, 0, 16260
        )
        composer.r()

        val listRowModifier = Responsive.padding(f_2.q(companion, null, 3), 0f, small, 3f, 0f, 0f, 0f, composer, 57)
        val listRowPolicy = I.Q_2.a(I.b_2.g, centerVertically, composer, 54)
        val listKeyHash = composer.H()
        val listLocals = composer.n()
        val listMaterialized = androidx.compose.ui.c_2.c(listRowModifier, composer)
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
        Ae.e_2.J(setMeasurePolicy, composer, listRowPolicy)
        Ae.e_2.J(setLocals, composer, listLocals)
        if (composer.g() || composer.y() != listKeyHash) {
            q0_2.q(listKeyHash, composer, listKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, listMaterialized)
        // The list row's content is a ListContent holding flagState, context and theme. It is
        // rebuilt only when one of those reports a change, and it is passed to K.d_2.b as the
        // content lambda.
        val listChanged = composer.L(flagState) or composer.A(context) or composer.A(theme)
        var listContent = composer.y()
        if (listChanged || listContent == empty) {
            listContent = ListContent(flagState, 3, context, theme)
            composer.q(listContent)
        }
        K.d_2.b(null, null, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 0, 511)
        composer.r()
        // The first of these two calls closes the list row and the second closes the column, so
        // everything after them is emitted directly inside the outer box.
        composer.r()

        // Toggle icon in the top end corner
        val painter = T0.b_2.a(
            (if (session.isActive) AppIcons.Active else AppIcons.Inactive).resId, 0, composer
        )
        // The icon follows session.isActive (Active or Inactive), while the tint comes from
        // tintState, so the two can change independently.
        val tint = (tintState.getValue() as v0.s_2).a
        val description = Bh.c_2.F(2131887235, composer)
        val topEnd = o0.c_2.a_2.c
        // The toggle is aligned to topEnd within the outer box, padded, sized with 50f and clipped
        // to the same 10f shape as the card.
        val toggleModifier = Ri.K_2.e(
            Responsive.size(
                Responsive.padding(
                    androidx.compose.foundation.layout.b_2.a.a(companion, topEnd),
                    small, 0f, 0f, small, 0f, 0f, composer, 54
                ),
                large, composer, 48
            ),
            R.f_2.a(small)
        )
        val toggleRipple = X.o1_2.a(0f, 2, theme.rippleColor(), true)
        // LaunchActions gets the session, host, service, context, intent and scheduleState, and is
        // rebuilt when any of them reports a change. It is the icon's only click handler, and
        // alignment is its G.i_2 argument.
        val toggleChanged = composer.A(session) or composer.L(scheduleState) or composer.A(host) or
            composer.A(service) or composer.A(context) or composer.A(intent)
        var toggleAction = composer.y()
        if (toggleChanged || toggleAction == empty) {
            toggleAction = LaunchActions(session, host, service, context, intent, scheduleState)
            composer.q(toggleAction)
        }
        X.v0_2.a(
            painter,
            description,
            Responsive.paddingSymmetric(
                androidx.compose.foundation.e_2.a(toggleModifier, alignment, toggleRipple, false, null, toggleAction as () -> Unit, 28),
                tiny, 0f, composer, 48, 6
            ),
            tint,
            composer,
            0,
            0
        )
        // Closes the outer box. Five nodes are opened in this method (box, column and three rows)
        // and five r() calls close them.
        composer.r()
        return Unit
    }
}
