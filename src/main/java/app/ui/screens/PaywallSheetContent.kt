/*
 * Dispatches on a tag to one of four composable bodies. The primary constructor takes the tag
 * directly, and the secondary one fixes it at 2. Tag 0 forwards the stored objects to
 * OpenFileWindow. Tag 1 builds four callbacks from an EventSystemViewModel and hands them to
 * ActionBar. Tag 2 fills a background column with ContentList. Every other tag renders the
 * paywall: an image, a message derived from the BillingState plan ID, and a button whose click is
 * an ActivityCallback. Each callback and derived value is fetched from composer.y() and rebuilt
 * only when an input changed or the slot equals emptySlot; the new value is then stored with
 * composer.q.
 */
package app.ui.screens

import A.q0_2
import A4.U_2
import C.Y_2
import I.L_2
import Ri.G_2
import actionbar.ActionBar
import activitycallbacks.ActivityCallback
import android.app.Activity
import android.content.Context
import androidx.compose.ui.Modifier
import billing.BillingState
import buttons.AppButton
import c0.i0_2
import c0.i_2
import c0.k0_2
import c0.k1_2
import c0.t0_2
import c1.B_2
import contentlist.ContentList
import contentstate.ContentState
import dimens.Dimens
import eventcallbacks.EventCallback
import eventcallbacks.EventStateCallback
import eventsystem.EventSystemState
import events.EventSystemViewModel
import app.chat.events.FilesViewModel
import app.files.ui.OpenFileWindow
import selectorcallbacks.SelectorCallback
import targetcallbacks.TargetCallback
import text.AppText
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import v0.M_2

/**
 * state, scope, callbacks and params hold different types under each tag; invoke casts them, so
 * the tag must match what the caller passed or a ClassCastException follows.
 */
class PaywallSheetContent(
    val state: k1_2,
    val scope: Any?,
    val callbacks: Any?,
    val params: Any?,
    val tag: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders the arguments so the k1_2 slot receives the t0_2, and fixes the tag at 2.
     */
    constructor(
        scope: ThemeColors,
        state: t0_2,
        callbacks: k0_2,
        params: i0_2
    ) : this(state, scope, callbacks, params, 2)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        // Sentinel the composer returns for a slot that holds nothing yet
        val emptySlot = c0.i_2.a_2.a

        // Tags 0, 1 and 2 have their own branches; any other value, such as 3, falls to the
        // paywall body in the else branch.
        when (tag) {

            0 -> {

                val fileState = scope as k1_2
                val fs = callbacks as FilesViewModel
                val vm = params as TodoListViewModel
                val composer = p2 as i_2

                OpenFileWindow(state, fileState, fs, vm, composer, 0)

                return Unit

            }

            1 -> {

                val eventState = state as t0_2
                val coroutineScope = scope as G_2
                val appList = callbacks as List<*>
                val vm = params as EventSystemViewModel
                val composer = p2 as i_2

                // isProcessing is read once per call and forwarded to ActionBar as a plain
                // Boolean.
                val processing = (eventState.value as EventSystemState).isProcessing

                // The four change checks are joined with non-short-circuit or, so every check runs
                // on every pass. The first callback is rebuilt when any one of them reports a
                // change.
                val showLeaf = composer.A(coroutineScope) or composer.A(appList) or composer.L(eventState) or composer.A(vm)

                // The value returned by composer.y() is reused when nothing changed; otherwise a
                // new EventStateCallback capturing the current inputs is stored with composer.q.
                var leafLambda = composer.y()
                if (showLeaf || leafLambda == emptySlot) {
                    leafLambda = EventStateCallback(vm, coroutineScope, eventState, appList)
                    composer.q(leafLambda)
                }
                val likesLambda = leafLambda as Function0<*>

                // The remaining three callbacks depend only on vm, so each one is rebuilt only
                // when vm changes or its slot is empty. The four fetches must keep this order,
                // because each composer.y() call pairs with the matching composer.q.
                val spacerChanged = composer.A(vm)
                var spacerLambda = composer.y()
                if (spacerChanged || spacerLambda == emptySlot) {
                    spacerLambda = EventCallback(vm, 0)
                    composer.q(spacerLambda)
                }
                val spacerLambda2 = spacerLambda as Function0<*>

                val budgetChanged = composer.A(vm)
                var budgetLambda = composer.y()
                if (budgetChanged || budgetLambda == emptySlot) {
                    budgetLambda = TargetCallback(vm, 1)
                    composer.q(budgetLambda)
                }
                val budgetLambda2 = budgetLambda as Function0<*>

                val likesTabChanged = composer.A(vm)
                var likesTabLambda = composer.y()
                if (likesTabChanged || likesTabLambda == emptySlot) {
                    likesTabLambda = SelectorCallback(vm, 2)
                    composer.q(likesTabLambda)
                }

                // Positions matter: the three null slots and the literal 1677 are passed
                // unchanged, and only the four callbacks and processing come from this branch.
                ActionBar(
                    null,
                    likesLambda,
                    null,
                    null,
                    spacerLambda2,
                    budgetLambda2,
                    likesTabLambda as Function0<*>,
                    false,
                    processing,
                    0.0f,
                    0L,
                    composer,
                    0,
                    1677
                )

                return Unit

            }

            2 -> {

                val colors = scope as ThemeColors
                val listState = callbacks as k0_2
                val secondState = params as i0_2
                val paramsScoped = p1 as L_2
                val composer = p2 as i_2
                var block = p3 as Int

                // Same flag rule as the other files: when bits 1 and 2 are clear,
                // composer.L(paramsScoped) sets 4 if true, else 2.
                if ((block and 6) == 0) {
                    block = block or if (composer.L(paramsScoped)) 4 else 2
                }

                // The body is skipped only when block and 0x13 equals 18, for example block 18;
                // block 2 or 4 runs it.
                if (composer.p(block and 1, (block and 0x13) != 18)) {

                    // Applies colors.background() with M_2.a to f_2.c, then passes the result with
                    // p1 through e_2.e. The column therefore depends on both the theme and the p1
                    // value.
                    val bg = androidx.compose.foundation.layout.e_2.e(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.f_2.c,
                            colors.background(),
                            M_2.a
                        ),
                        paramsScoped
                    )

                    val col = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)

                    val dens = composer.H()

                    val comp = composer.n()

                    val materialized = androidx.compose.ui.c_2.c(bg, composer)

                    val nodeFactory = N0.g_2.a_2.b_4

                    // The same null guard as the other node blocks: when composer.l() is null, the
                    // call throws before composer.D().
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

                    Ae.e_2.J(N0.g_2.a_2.e, composer, col)

                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, comp)

                    val reuse = N0.g_2.a_2.f

                    // Calls q0_2.q only for a new node or when the value from composer.H() no
                    // longer matches the stored one.
                    if (composer.g() || composer.y() != dens) {
                        q0_2.q(dens, composer, dens, reuse)
                    }

                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, materialized)

                    // state must hold a ContentState; its items list is passed with both
                    // remembered states, and composer.r() below closes this column.
                    ContentList((state.value as ContentState).items, listState, secondState, composer, 432)

                    composer.r()

                } else {

                    composer.E()

                }

                return Unit

            }

            else -> {

                val theme = scope as ThemeColors
                val activity = callbacks as Activity
                val context = params as Context
                val composer = p2 as i_2

                val fill = androidx.compose.foundation.layout.f_2.c

                // The same value is passed twice to edgePadding below, in its fourth and fifth
                // arguments.
                val outerPadding = 30f

                val outerModifier = Dimens.edgePadding(fill, 0.0f, 0.0f, outerPadding, outerPadding, 0.0f, 0.0f, composer, 51)

                val arrangement = I.b_2.e

                val alignment = o0.c_2.a_2.n

                // Opens the outer column. The inner column below reuses the same arrangement,
                // alignment, factory and setter keys, so both nodes are built by the same steps.
                val localParams = I.n_2.a(arrangement, alignment, composer, 54)

                val localMovie = composer.H()

                val localsRefreshed = composer.n()

                val localMovieContent = androidx.compose.ui.c_2.c(outerModifier, composer)

                val localCandidates = N0.g_2.a_2.b_4

                if (composer.l() == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }

                composer.D()

                if (composer.g()) {
                    composer.j(localCandidates)
                } else {
                    composer.o()
                }

                val setPolicy = N0.g_2.a_2.e
                Ae.e_2.J(setPolicy, composer, localParams)

                val setLocals = N0.g_2.a_2.d_4
                Ae.e_2.J(setLocals, composer, localsRefreshed)

                val attrInfo = N0.g_2.a_2.f

                if (composer.g() || composer.y() != localMovie) {
                    q0_2.q(localMovie, composer, localMovie, attrInfo)
                }

                val setModifier = N0.g_2.a_2.c_4
                Ae.e_2.J(setModifier, composer, localMovieContent)

                val filler = Modifier

                // Spacers built with C3.n_2.m(filler, 1.0f) sit above the inner column and after
                // it (see the end of the method), wrapping the content.
                Ch.y_2.a(C3.n_2.m(filler, 1.0f), composer)

                val expanderMovie = androidx.compose.foundation.layout.f_2.q(filler, null, 3)

                val gap = 10f

                // expanderMovie comes from f_2.q(filler, null, 3) and takes symmetric padding of
                // gap on its first axis only.
                val adRocket = Dimens.symmetricPadding(expanderMovie, gap, 0.0f, composer, 14)

                val adMusicQuery = I.n_2.a(arrangement, alignment, composer, 54)

                val adDuration = composer.H()

                val adPlayer = composer.n()

                val adAd = androidx.compose.ui.c_2.c(adRocket, composer)

                if (composer.l() == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }

                // Second composer.D(), for the inner column; it is closed by the first of the two
                // composer.r() calls at the end.
                composer.D()

                if (composer.g()) {
                    composer.j(localCandidates)
                } else {
                    composer.o()
                }

                Ae.e_2.J(setPolicy, composer, adMusicQuery)

                Ae.e_2.J(setLocals, composer, adPlayer)

                if (composer.g() || composer.y() != adDuration) {
                    q0_2.q(adDuration, composer, adDuration, attrInfo)
                }

                Ae.e_2.J(setModifier, composer, adAd)

                // Each heightScaled(filler, gap) spacer puts 10 scaled units between the image,
                // the message and the button.
                Ch.y_2.a(Dimens.heightScaled(filler, gap, composer), composer)

                val imageWidth = 300f

                // imageWidth is reused for the button width later, so the image and the button
                // stay the same size.
                val y = Dimens.sizeScaled(filler, imageWidth, composer, 54)

                Y_2.a(
                    T0.b_2.a(2131230936, 6, composer),
                    Bh.c_2.F(2131887111, composer),
                    y,
                    null,
                    null,
                    0.0f,
                    composer,
                    0,
                    120
                )

                Ch.y_2.a(Dimens.heightScaled(filler, gap, composer), composer)

                // The derived title is keyed only on activePlanId: the lookup below runs again
                // only when the ID changes or the slot is empty.
                val planChanged = composer.L((state.value as BillingState).activePlanId)

                var formattedState = composer.y()

                if (planChanged || formattedState == emptySlot) {

                    val finalPlanKey = (state.value as BillingState).activePlanId

                    // Eight plan IDs map to their own string resources; any other ID, such as a
                    // plan added later, gets the default resource.
                    val newState = when (finalPlanKey) {
                        "lifetime_access" -> context.getString(2131886699)
                        "zenith_6months:zenith-6months-basic-plan" -> context.getString(2131887200)
                        "apex_monthly:apex-months-basic-plan" -> context.getString(2131886833)
                        "zenith_monthly:zenith-monthly-basic-plan" -> context.getString(2131886834)
                        "zenith_annual:zenith-annual-basic-plan" -> context.getString(2131887459)
                        "apex_6months:apex-6months-basic-plan" -> context.getString(2131887199)
                        "zenith_weekly:zenith-weekly-basic-plan" -> context.getString(2131887452)
                        "apex_annual:apex-annual-basic-plan" -> context.getString(2131887458)
                        else -> context.getString(2131886614)
                    }

                    // The chosen string is wrapped by F0.d_2.J and stored; it is read back later
                    // through the k0_2 value property.
                    formattedState = F0.d_2.J(newState)
                    composer.q(formattedState)

                }

                val formattedTitle = formattedState as k0_2

                val msg: String

                // For "lifetime_access", the message is a fixed resource with no argument. Every
                // other plan formats the remembered title into resource 2131887256 through
                // Bh.c_2.G.
                if ((state.value as BillingState).activePlanId == "lifetime_access") {

                    composer.M(-2115253008)

                    msg = Bh.c_2.F(2131887252, composer)

                    composer.F()

                } else {

                    composer.M(-2115250041)

                    val titleText = formattedTitle.value

                    msg = Bh.c_2.G(2131887256, arrayOf<Any?>(titleText), composer)

                    composer.F()

                }

                // Shows the message with theme.onBackground() and a line height of U_2.i(25); the
                // trailing Ints are passed as given.
                AppText(
                    filler,
                    msg,
                    null,
                    20,
                    B_2.o,
                    theme.onBackground(),
                    3,
                    0,
                    null,
                    0,
                    false,
                    U_2.i(25),
                    null,
                    composer,
                    27654,
                    384,
                    12164
                )

                Ch.y_2.a(Dimens.heightScaled(filler, 50f, composer), composer)

                val payoutLabel = Bh.c_2.F(2131886258, composer)

                val payoutColor = theme.primary()

                val payoutTextColor = theme.onPrimary()

                // The button width is the same imageWidth as the image, scaled with widthScaled.
                val payoutModifier = Dimens.widthScaled(filler, imageWidth, composer)

                val payoutElevation = 8f
                val payoutCornerRadius = 5f

                val moveState = B_2.j

                // The click handler ActivityCallback(activity, 9) is rebuilt only when activity
                // changes or the slot is empty; otherwise the stored instance is reused.
                val moveModel = composer.A(activity)

                var moveUri = composer.y()

                if (moveModel || moveUri == emptySlot) {
                    moveUri = ActivityCallback(activity, 9)
                    composer.q(moveUri)
                }

                // Uses primary and onPrimary colors, corner radius 5f, elevation 8f and the
                // remembered click callback; enabled is always true here.
                AppButton(
                    payoutModifier,
                    payoutLabel,
                    payoutColor,
                    true,
                    payoutTextColor,
                    null,
                    22,
                    moveState,
                    0.0f,
                    0.0f,
                    payoutCornerRadius,
                    0.0f,
                    0.0f,
                    false,
                    false,
                    0,
                    0.0f,
                    0L,
                    payoutElevation,
                    moveUri as Function0<*>,
                    composer,
                    14158848,
                    100663302,
                    260896
                )

                // Closes the inner column opened by the second composer.D().
                composer.r()

                // Trailing C3.n_2.m(filler, 1.0f) spacer, emitted inside the outer column after
                // the inner one closes.
                Ch.y_2.a(C3.n_2.m(filler, 1.0f), composer)

                // Closes the outer column opened by the first composer.D(); the two composer.r()
                // calls must stay in this order.
                composer.r()

                return Unit

            }

        }

    }

}
