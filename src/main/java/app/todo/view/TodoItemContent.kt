package app.todo.view

import A.E_2
import A.N_2
import A.q0_2
import I.Q_2
import I.V_2
import Ri.K_2
import X.o1_2
import X.p1_2
import X.v0_2
import android.content.Context
import app.dimens.Dimens
import app.loading.LoadingIndicator
import app.strings.localizedString
import app.theme.AppColors
import app.theme.AppIcon
import app.tododetail.TodoDetailViewModel
import app.todoedit.MediaTodoEditor
import app.todolist.TodoListState
import app.todolist.TodoListViewModel
import app.video.VideoController
import app.videotodo.VideoTodoContent
import app.webtodo.WebTodoContent
import c0.i0_2
import c0.k0_2
import c0.k1_2
import c0.r0_2
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * Holds every input the card needs: observable state (`k0_2`/`k1_2` values read through `.value`),
 * view models, theme colors and platform objects. Calling `invoke` draws the card from these
 * without keeping any state of its own.
 */
class TodoItemContent(
    val uiState: k1_2<TodoListState>,
    val colors: AppColors,
    val longClickAction: k0_2<Function0<Unit>>,
    val interactionSource: G.i_2,
    val coroutineScope: Wi.d_2,
    val listState: k1_2<*>,
    val todo: Todo,
    val detailViewModel: TodoDetailViewModel,
    val openedTodo: k0_2<*>,
    val listViewModel: TodoListViewModel,
    val density: k1.c_2,
    val editMode: k0_2<Boolean>,
    val expanded: k0_2<Boolean>,
    val cardPosition: k0_2<*>,
    val isLoading: k0_2<Boolean>,
    val backgroundColor: k0_2<v0.s_2>,
    val accentColor: Long,
    val previewEnabled: Boolean,
    val previewExpanded: k0_2<Boolean>,
    val videoController: VideoController,
    val contentInteractionSource: G.i_2,
    val origin: String,
    val navigationState: k0_2<*>,
    val navigator: bj.b_2,
    val context: Context,
    val contentClickEnabled: k0_2<Boolean>,
    val showBadge: k0_2<Boolean>
) : Function3<E_2, c0.i_2, Int, Unit> {

    /**
     * Lays out the card in nesting order: root box, outer column, inner column, row, leading
     * column, leading box, then the body. After that come the selection overlay and the loading
     * indicator. `visibilityScope` and `changed` are not read here.
     */
    override fun invoke(visibilityScope: E_2, composer: c0.i_2, changed: Int) {
        // A large screen gets 5f of top padding and a radius argument of 10, while other screens
        // get 0f and 0. For example, a large screen yields a top padding of 5f.
        val topPadding = if (Dimens.isLargeScreen(composer)) 5f else 0f
        val modifier = androidx.compose.ui.d_2.a_2.a
        val cardModifier = K_2.e(
            Dimens.padding(modifier, 0f, topPadding, 0f, 0f, 0f, 0f, composer, 61),
            if (Dimens.isLargeScreen(composer)) R.f_2.a(10) else R.f_2.a(0)
        )
        // Taps on the card are turned off while the list is reordering or selecting. If either
        // flag is true, `clickEnabled` is false.
        val clickEnabled = !uiState.value.isReordering && !uiState.value.isSelecting
        val reordering = uiState.value.isReordering
        // No ripple indication is passed during reordering. In that state the clickable gets
        // `null` in place of the `rippleColor` ripple.
        val indication: p1_2? = if (!reordering) o1_2.a(0f, 2, colors.rippleColor, true) else null
        val longClick = longClickAction.value
        // Each `composer.A`/`composer.L` result is OR-ed with the others, so a single reported
        // change among the seven inputs is enough to rebuild the click handler.
        val cardClickChanged = composer.A(coroutineScope) or composer.L(uiState) or composer.L(listState) or
            composer.A(todo) or composer.A(detailViewModel) or composer.L(openedTodo) or composer.A(listViewModel)
        var cardClick = composer.y()
        val empty = c0.i_2.a_2.a
        if (cardClickChanged || cardClick === empty) {
            cardClick = TodoCardClick(
                coroutineScope, uiState, listState, todo, detailViewModel, openedTodo, listViewModel, editMode,
                expanded
            )
            composer.q(cardClick)
        }
        // The card click handler, long-click action, interaction source and optional indication
        // are attached on top of `cardModifier`. `clickEnabled` gates the whole clickable.
        val clickableModifier = androidx.compose.foundation.e_2.c(
            cardModifier, interactionSource, indication, clickEnabled, longClick, cardClick as TodoCardClick, 440
        )
        val densityChanged = composer.L(density)
        var positionCallback = composer.y()
        // `CardPositionCallback` depends only on `density` and `cardPosition`. It is rebuilt when
        // density is reported changed, even though `cardPosition` is not checked here.
        if (densityChanged || positionCallback === empty) {
            positionCallback = CardPositionCallback(density, cardPosition)
            composer.q(positionCallback)
        }
        val positionedModifier =
            androidx.compose.ui.layout.d_2.a(clickableModifier, positionCallback as CardPositionCallback)

        // Every layout node in this method is opened with the same ordered steps. First a policy,
        // a hash and locals are taken. Then `composer.l()` is checked, `composer.D()` is called,
        // and either `composer.j(nodeFactory)` or `composer.o()` runs depending on `composer.g()`.
        // Finally the policy, locals, hash and modifier are set. Changing that order for one node
        // would not match the others.
        val rootPolicy = I.f_2.d(o0.c_2.a_2.b, false)
        val rootHash = composer.H()
        val rootLocals = composer.n()
        val rootModifier = androidx.compose.ui.c_2.c(positionedModifier, composer)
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
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, rootPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, rootLocals)
        val setKeyHash = N0.g_2.a_2.f
        if (composer.g() || composer.y() != rootHash) {
            q0_2.q(rootHash, composer, rootHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, rootModifier)

        val arrangementTop = I.b_2.c
        val alignStart = o0.c_2.a_2.m
        val outerColumnPolicy = I.n_2.a(arrangementTop, alignStart, composer, 0)
        val outerColumnHash = composer.H()
        val outerColumnLocals = composer.n()
        val outerColumnModifier = androidx.compose.ui.c_2.c(modifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, outerColumnPolicy)
        Ae.e_2.J(setLocals, composer, outerColumnLocals)
        if (composer.g() || composer.y() != outerColumnHash) {
            q0_2.q(outerColumnHash, composer, outerColumnHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, outerColumnModifier)

        // The inner column gets `f_2.q(modifier, null, 3)` as its base, unlike the outer column,
        // which uses the bare `modifier`.
        val innerColumnBase = androidx.compose.foundation.layout.f_2.q(modifier, null, 3)
        val innerColumnPolicy = I.n_2.a(arrangementTop, alignStart, composer, 0)
        val innerColumnHash = composer.H()
        val innerColumnLocals = composer.n()
        val innerColumnModifier = androidx.compose.ui.c_2.c(innerColumnBase, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, innerColumnPolicy)
        Ae.e_2.J(setLocals, composer, innerColumnLocals)
        if (composer.g() || composer.y() != innerColumnHash) {
            q0_2.q(innerColumnHash, composer, innerColumnHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, innerColumnModifier)

        // `leadingSize` and `contentSize` are created with `r0_2(0)` only while their slots hold
        // `empty`. Both therefore start at 0 and persist across later calls.
        var leadingSizeValue = composer.y()
        if (leadingSizeValue === empty) {
            leadingSizeValue = r0_2(0)
            composer.q(leadingSizeValue)
        }
        val leadingSize = leadingSizeValue as i0_2
        var contentSizeValue = composer.y()
        if (contentSizeValue === empty) {
            contentSizeValue = r0_2(0)
            composer.q(contentSizeValue)
        }
        val contentSize = contentSizeValue as i0_2
        // On the first pass both measured values are 0. `0 > 0 * 1.1` is false, so the row starts
        // with `centerVertically` until the recorders feed in real sizes.
        val leadingMeasured = leadingSize.p()
        val contentMeasured: Double = contentSize.p().toDouble()
        // The 10% margin keeps small differences from flipping alignment. With `leadingMeasured`
        // 40 the limit is 44: a `contentMeasured` of 42 keeps center alignment, while 50 switches
        // to `o0.c_2.a_2.j`.
        val leadingLimit = leadingMeasured * 1.1
        val centerVertically = o0.c_2.a_2.k
        // Align to the top once the content is noticeably larger than the leading box.
        val rowAlignment = if (contentMeasured > leadingLimit) o0.c_2.a_2.j else centerVertically
        // The row background comes from the current value of `backgroundColor`, read on every
        // call, and is drawn with the rectangle shape.
        val background = backgroundColor.value.a
        val rectangleShape = v0.M_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, background, rectangleShape)
        val spacingLarge = 15f
        val spacingMedium = 10f
        val spacingSmall = 5f
        val cornerRadius = spacingMedium
        // The row padding is `spacingSmall`, `cornerRadius`, `spacingLarge` and `spacingMedium`,
        // which gives 5, 10, 15 and 10 in the argument order of `Dimens.padding`.
        val rowBase = androidx.compose.foundation.layout.f_2.q(
            Dimens.padding(backgroundModifier, spacingSmall, cornerRadius, spacingLarge, spacingMedium, 0f, 0f,
                composer, 48),
            null, 3
        )
        // The row policy combines `I.b_2.a` with `rowAlignment`, so the size comparison above
        // decides how the children line up across the row.
        val rowPolicy = Q_2.a(I.b_2.a, rowAlignment, composer, 0)
        val rowHash = composer.H()
        val rowLocals = composer.n()
        val rowModifier = androidx.compose.ui.c_2.c(rowBase, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
        Ae.e_2.J(setLocals, composer, rowLocals)
        if (composer.g() || composer.y() != rowHash) {
            q0_2.q(rowHash, composer, rowHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, rowModifier)

        // The leading column is sized 40f. Inside it the leading box is sized 36f, which leaves
        // room for its clip and padding.
        val leadingColumnBase = Dimens.size(modifier, 40f, composer, 54)
        val leadingColumnPolicy = I.n_2.a(arrangementTop, alignStart, composer, 0)
        val leadingColumnHash = composer.H()
        val leadingColumnLocals = composer.n()
        val leadingColumnModifier = androidx.compose.ui.c_2.c(leadingColumnBase, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, leadingColumnPolicy)
        Ae.e_2.J(setLocals, composer, leadingColumnLocals)
        if (composer.g() || composer.y() != leadingColumnHash) {
            q0_2.q(leadingColumnHash, composer, leadingColumnHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, leadingColumnModifier)

        val leadingBoxSize = Dimens.size(modifier, 36f, composer, 54)
        val leadingBoxClipped = K_2.e(
            androidx.compose.foundation.layout.a_2.a(
                1.0f,
                Dimens.padding(
                    leadingBoxSize,
                    if (!previewExpanded.value && todo.todoType == "webTodo") 12f else 3f,
                    0f, 0f, 0f, 0f, 0f, composer, 62
                ),
                false
            ),
            R.f_2.a(25)
        )
        // Only `contentClickEnabled` gates the leading box click. Unlike the card click, it does
        // not look at reordering or selecting.
        val leadingClickEnabled = contentClickEnabled.value
        val leadingIndication = o1_2.a(0f, 2, accentColor, true)
        val contentClickChanged = composer.A(coroutineScope) or composer.A(todo) or composer.L(uiState) or
            composer.L(origin) or composer.L(navigationState) or composer.A(navigator) or composer.A(context) or
            composer.A(listViewModel) or composer.L(listState) or composer.A(detailViewModel)
        var contentClick = composer.y()
        if (contentClickChanged || contentClick === empty) {
            // `editMode`, `expanded`, `contentClickEnabled` and `showBadge` are passed into the
            // handler but are left out of the change check above.
            contentClick = TodoContentClick(
                coroutineScope, contentClickEnabled, todo, uiState, origin, navigationState, navigator, context,
                listState, detailViewModel, editMode, expanded, listViewModel, showBadge
            )
            composer.q(contentClick)
        }
        // The clickable uses `contentInteractionSource` and an `accentColor` ripple, kept separate
        // from the card's own source and `rippleColor`. It then gets horizontal padding of
        // `spacingSmall`.
        val leadingClickable = Dimens.horizontalPadding(
            androidx.compose.foundation.e_2.a(
                leadingBoxClipped, contentInteractionSource, leadingIndication, leadingClickEnabled, null,
                contentClick as TodoContentClick, 24
            ),
            spacingSmall, 0f, composer, 48, 6
        )
        // `LeadingSizeRecorder` is created once with `leadingSize`, the same holder whose value is
        // compared against `contentSize` for row alignment.
        var leadingRecorder = composer.y()
        if (leadingRecorder === empty) {
            leadingRecorder = LeadingSizeRecorder(leadingSize, 0)
            composer.q(leadingRecorder)
        }
        val leadingBoxBase =
            androidx.compose.ui.layout.c_2.a(leadingClickable, leadingRecorder as LeadingSizeRecorder)
        val alignTopStart = o0.c_2.a_2.a
        val leadingBoxPolicy = I.f_2.d(alignTopStart, false)
        val leadingBoxHash = composer.H()
        val leadingBoxLocals = composer.n()
        val leadingBoxModifier = androidx.compose.ui.c_2.c(leadingBoxBase, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, leadingBoxPolicy)
        Ae.e_2.J(setLocals, composer, leadingBoxLocals)
        if (composer.g() || composer.y() != leadingBoxHash) {
            q0_2.q(leadingBoxHash, composer, leadingBoxHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, leadingBoxModifier)
        // The default leading content is shown while `editMode` is false.
        androidx.compose.animation.d_2.b(
            !editMode.value, null, N_2.f(null, 7), N_2.g(null, 7), null,
            k0.c_2.b(-742643106, DefaultLeadingContent(colors, accentColor, showBadge), composer), composer,
            200064, 18
        )
        // This block uses `editMode.value` itself, the exact opposite of the previous flag. At any
        // moment exactly one of the default and edit leading blocks has a true visibility flag.
        androidx.compose.animation.d_2.b(
            editMode.value, null, N_2.f(null, 7), N_2.g(null, 7), null,
            k0.c_2.b(-1140249145, EditLeadingContent(accentColor), composer), composer, 200064, 18
        )
        // The badge block depends only on `showBadge`, so it can be visible together with either
        // of the two blocks above.
        androidx.compose.animation.d_2.b(
            showBadge.value, null, N_2.f(null, 7), N_2.g(null, 7), null,
            k0.c_2.b(-627679258, BadgeLeadingContent(0, colors), composer), composer, 200064, 18
        )
        // These two `composer.r()` calls match the leading box and the leading column opened
        // above, in reverse order.
        composer.r()
        composer.r()

        val isOnlyTodo = todo.todoType == "onlyTodo"
        val rowScope = V_2.a
        if (isOnlyTodo) {
            composer.M(-1383058684)
            val textBase = Dimens.minHeight(rowScope.a(modifier, 1.0f), 45f, 0f, composer, 14)
            val paddingEnd = 2f
            val paddingStart = 0f
            val paddingTop = 1f
            // The text body gets a bottom padding argument of 15 when collapsed and 20 when
            // expanded, with a top padding of 1 and an end padding of 2.
            val textModifier = androidx.compose.foundation.layout.f_2.q(
                Dimens.padding(textBase, paddingStart, paddingTop, paddingEnd,
                    if (!expanded.value) spacingLarge else 20f, 0f, 0f, composer, 48),
                centerVertically, 2
            )
            // The text recorder receives the shared `contentSize`. Every body branch passes that
            // same holder, so whichever body is shown feeds the alignment comparison.
            var textRecorder = composer.y()
            if (textRecorder === empty) {
                textRecorder = TextTodoSizeRecorder(contentSize, 0)
                composer.q(textRecorder)
            }
            TextTodoContent(
                androidx.compose.ui.layout.c_2.a(textModifier, textRecorder as TextTodoSizeRecorder),
                listViewModel, todo, expanded.value, colors, editMode.value, composer, 0
            )
            composer.F()
        } else if (todo.todoType != "webTodo" && todo.todoType != "videoTodo") {
            composer.M(-1419938640)
            composer.F()
        } else {
            composer.M(-1381828976)
            if (editMode.value) {
                composer.M(-1381869462)
                val editorModifier = androidx.compose.foundation.layout.f_2.q(
                    Dimens.padding(
                        Dimens.minHeight(rowScope.a(modifier, 1.0f), 45f, 0f, composer, 14),
                        0f, 1f, 0f, 0f, 0f, 0f, composer, 61
                    ),
                    centerVertically, 2
                )
                var editorRecorder = composer.y()
                if (editorRecorder === empty) {
                    editorRecorder = EditorSizeRecorder(contentSize, 0)
                    composer.q(editorRecorder)
                }
                // The editor receives `uiState` and `detailViewModel` along with `editMode.value`.
                MediaTodoEditor(
                    androidx.compose.ui.layout.c_2.a(editorModifier, editorRecorder as EditorSizeRecorder),
                    todo, editMode.value, uiState, colors, detailViewModel, composer, 0
                )
                composer.F()
            } else {
                composer.M(-1380888002)
                val isVideoTodo = todo.todoType == "videoTodo"
                // A `"videoTodo"` gets `VideoTodoContent`, which is the only body given
                // `videoController`. Any other type reaching this else branch must be `"webTodo"`,
                // given the check above.
                if (isVideoTodo) {
                    composer.M(-1380861063)
                    val videoModifier = androidx.compose.foundation.layout.f_2.q(
                        Dimens.padding(
                            Dimens.minHeight(rowScope.a(modifier, 1.0f), 45f, 0f, composer, 14),
                            spacingSmall, 1f, 2f, 0f, 0f, 0f, composer, 56
                        ),
                        centerVertically, 2
                    )
                    var videoRecorder = composer.y()
                    if (videoRecorder === empty) {
                        videoRecorder = VideoSizeRecorder(contentSize, 0)
                        composer.q(videoRecorder)
                    }
                    VideoTodoContent(
                        androidx.compose.ui.layout.c_2.a(videoModifier, videoRecorder as VideoSizeRecorder),
                        todo, uiState, expanded.value, colors, accentColor, previewEnabled, previewExpanded,
                        editMode.value, videoController, composer, 12582912
                    )
                    composer.F()
                } else {
                    composer.M(-1379598309)
                    val webModifier = androidx.compose.foundation.layout.f_2.q(
                        Dimens.padding(
                            Dimens.minHeight(rowScope.a(modifier, 1.0f), 45f, 0f, composer, 14),
                            spacingSmall, 1f, 2f, 0f, 0f, 0f, composer, 56
                        ),
                        centerVertically, 2
                    )
                    var webRecorder = composer.y()
                    if (webRecorder === empty) {
                        // `WebSizeRecorder` takes `contentSize` as its second argument, while the
                        // other recorders take it as their first.
                        webRecorder = WebSizeRecorder(0, contentSize)
                        composer.q(webRecorder)
                    }
                    // Web content receives the same arguments as video content except
                    // `videoController`.
                    WebTodoContent(
                        androidx.compose.ui.layout.c_2.a(webModifier, webRecorder as WebSizeRecorder),
                        todo, uiState, expanded.value, colors, accentColor, previewEnabled, previewExpanded,
                        editMode.value, composer, 12582912
                    )
                    composer.F()
                }
                composer.F()
            }
            composer.F()
        }
        // These three `composer.r()` calls close the row, the inner column and the outer column,
        // leaving only the root open.
        composer.r()
        composer.r()
        composer.r()

        // The selection overlay is drawn inside the root only while the list is selecting. It sits
        // after the columns, so it comes later in the root's children.
        val selecting = uiState.value.isSelecting
        val boxScope = androidx.compose.foundation.layout.b_2.a
        if (selecting) {
            composer.M(-1926133972)
            // The overlay is aligned with `o0.c_2.a_2.f`, padded by 20f through `Dimens.padding`,
            // clipped with `cornerRadius`, and filled with the transparent color.
            val overlayClipped = K_2.e(
                Dimens.padding(boxScope.a(modifier, o0.c_2.a_2.f), 0f, 0f, 0f, 20f, 0f, 0f, composer, 55),
                R.f_2.a(cornerRadius)
            )
            val transparent = v0.s_2.h
            val overlayBase = androidx.compose.foundation.a_2.b(overlayClipped, transparent, rectangleShape)
            val overlayPolicy = I.f_2.d(alignTopStart, false)
            val overlayHash = composer.H()
            val overlayLocals = composer.n()
            val overlayModifier = androidx.compose.ui.c_2.c(overlayBase, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeFactory)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, overlayPolicy)
            Ae.e_2.J(setLocals, composer, overlayLocals)
            if (composer.g() || composer.y() != overlayHash) {
                q0_2.q(overlayHash, composer, overlayHash, setKeyHash)
            }
            Ae.e_2.J(setModifier, composer, overlayModifier)
            val markColumnBase = K_2.e(
                androidx.compose.foundation.layout.f_2.r(modifier, null, 3), R.f_2.a(cornerRadius)
            )
            val centerHorizontally = o0.c_2.a_2.n
            // The mark column uses `I.b_2.e` with `centerHorizontally`, unlike the top/start
            // policy used by the other columns.
            val markColumnPolicy = I.n_2.a(I.b_2.e, centerHorizontally, composer, 54)
            val markColumnHash = composer.H()
            val markColumnLocals = composer.n()
            val markColumnModifier = androidx.compose.ui.c_2.c(markColumnBase, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeFactory)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, markColumnPolicy)
            Ae.e_2.J(setLocals, composer, markColumnLocals)
            if (composer.g() || composer.y() != markColumnHash) {
                q0_2.q(markColumnHash, composer, markColumnHash, setKeyHash)
            }
            Ae.e_2.J(setModifier, composer, markColumnModifier)
            val markModifier = Dimens.horizontalPadding(
                androidx.compose.foundation.a_2.b(
                    K_2.e(Dimens.size(modifier, 30f, composer, 54), R.f_2.a),
                    if (uiState.value.selectedTodos.contains(todo)) colors.selectionColor else transparent,
                    rectangleShape
                ),
                4f, 0f, composer, 48, 6
            )
            // The check icon is drawn in `onSelectionColor` over the mark, with a localized string
            // resource passed as its second argument.
            v0_2.a(
                T0.b_2.a(AppIcon.Check.resId, 0, composer), localizedString(2131886841, composer), markModifier,
                colors.onSelectionColor, composer, 0, 0
            )
            // These two `composer.r()` calls close the mark column and then the overlay box.
            composer.r()
            composer.r()
        } else {
            // Like the `isLoading` else branch below, this one uses the same group key and emits
            // nothing. Its only purpose is to pair with the following `composer.F()`.
            composer.M(-1967974176)
        }
        composer.F()
        // The loading indicator is drawn only while `isLoading` is true. It is placed with
        // `o0.c_2.a_2.h` and padded by `spacingLarge` on two sides.
        if (isLoading.value) {
            composer.M(-1920252683)
            // The indicator is scaled by 0.8f. Its background is `overlayColor` passed through
            // `v0.s_2.c` with 0.3f.
            LoadingIndicator(
                androidx.compose.foundation.a_2.b(
                    Dimens.scaled(
                        Dimens.padding(boxScope.a(modifier, o0.c_2.a_2.h), 0f, 0f, spacingLarge, spacingLarge,
                            0f, 0f, composer, 51).m(androidx.compose.foundation.layout.f_2.a),
                        0.8f, composer
                    ),
                    v0.s_2.c(colors.overlayColor, 0.3f), rectangleShape
                ),
                composer
            )
        } else {
            composer.M(-1967974176)
        }
        composer.F()
        // This last `composer.r()` closes the root box, which matches the first node opened in
        // `invoke`.
        composer.r()
    }
}
