package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.selravio.ui.ClickActionLambda
import app.resources.AppUtils
import app.serial.DividerComposable
import app.chat.events.FilesViewModel
import app.todo.ui.EventActionThunk
import app.todo.viewmodel.TodoListViewModel
import app.bottomsheet.AccessController
import app.icons.ThemeColors
import app.scheduler.api.TextSizes
import ai.chat.viewmodel.AIChatsViewModel
import c1.B_2

class ThreeWayLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val state: State<*>
    /**
     * Typed Any? so the three constructors can share storage; what first, second and third hold
     * depends entirely on kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        state: State<*>,
        first: State<*>,
        second: TodoListViewModel,
        third: FilesViewModel,
        marker: Int,
    ) {
        kind = 1
        this.state = state
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        first: ThemeColors,
        second: android.content.Context,
        third: AIChatsViewModel,
        state: State<*>,
    ) {
        // Kind 0 keeps the theme in first, the Context in second and the chat model in third,
        // while state feeds the second chip's handler.
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.state = state
    }

    constructor(
        first: AccessController,
        state: State<*>,
        second: ActionButtonComposable,
        third: MutableState<Boolean>,
    ) {
        // third is accepted as a MutableState, but kind 2 only reads it, through a State<Boolean>
        // cast.
        kind = 2
        this.first = first
        this.state = state
        this.second = second
        this.third = third
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // These casts mirror the kind 0 constructor's parameter types, so they hold for
                // any instance whose kind is 0.
                val noteViewModel = first as ThemeColors
                val eventPublisher = second as android.content.Context

                val viewModel = third as AIChatsViewModel
                // Same rule as SettingsPanel: when skipping is allowed and the flags show no
                // change, the layout is left as it was last drawn.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // From here to the end of kind 0, the layout, spacing, strings and chip
                    // arguments match SettingsPanel; only the two click handlers differ.
                    val centerHorizontally = Alignment.CenterHorizontally
                    val fillWidth = Modifier.fillMaxWidth()

                    Column(
                        modifier = ModifierFactory.scaledPadding(Modifier, 10f, 5f, 10f, 10f, 0f, 0f, composer, 48).fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = centerHorizontally,
                    ) {
                        DividerComposable(ModifierFactory.scaledHeight(Modifier, 5f, composer), composer)

                        val res1 = AppUtils.getStringResource(
                            R.string.manage_any_indiv, composer
                        )

                        val noteCat = noteViewModel.textColor()

                        styledText(
                            modifier = androidx.compose.foundation.layout.f_2.s(
                                ModifierFactory.scaledPadding(Modifier, 0f, 0f, 5f, 5f, 0f, 0f, composer, 51),
                                null,
                                3,
                            ),
                            text = res1,
                            color = null,
                            textLetterSpacing = 18,
                            typography = B_2.i,
                            textColor = noteCat,
                            lines = 5,
                            textAlign = 0,
                            linkColor = null,
                            overflow = 0,
                            interactive = false,
                            textDp = TextSizes.sp(25),
                            onClick = null,
                            composer,
                            27648,
                            384,
                            12164,
                        )

                        DividerComposable(ModifierFactory.scaledHeight(Modifier, 15f, composer), composer)

                        Column(
                            modifier = fillWidth,
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = centerHorizontally,
                        ) {
                            val res2 = AppUtils.getStringResource(R.string.timeline, composer)

                            val thirdRed = noteViewModel.buttonContentColor()

                            // Rebuilt only when the Context or the chat model changes, so repeated
                            // recompositions hand the chip the same handler.
                            val lambda = remember(eventPublisher, viewModel) {
                                EventActionThunk(6, eventPublisher, viewModel)
                            }
                            val fillThird = 4f

                            chip(
                                fillWidth,
                                res2,
                                thirdRed,
                                true,
                                noteViewModel.buttonColor(),
                                null,
                                18,
                                B_2.j,
                                0f,
                                0f,
                                fillThird,
                                0f,
                                0f,
                                false,
                                false,
                                0,
                                0f,
                                0L,
                                5f,
                                lambda,
                                composer,
                                819465222,
                                100663350,
                                258336,
                            )

                            DividerComposable(ModifierFactory.scaledHeight(Modifier, 15f, composer), composer)

                            val res3 = AppUtils.getStringResource(R.string.manage_files, composer)

                            val fourthRed = noteViewModel.buttonContentColor()

                            val tealColor = noteViewModel.secondaryButtonColor()

                            // Also keyed on state, the object passed to ClickActionLambda;
                            // replacing the State instance yields a new handler.
                            val lambda2 = remember(eventPublisher, state, viewModel) {
                                ClickActionLambda(eventPublisher, 6, state, viewModel)
                            }
                            val fillFourth = 4f

                            chip(
                                fillWidth,
                                res3,
                                fourthRed,
                                true,
                                tealColor,
                                null,
                                18,
                                B_2.j,
                                0f,
                                0f,
                                fillFourth,
                                0f,
                                0f,
                                false,
                                false,
                                0,
                                0f,
                                0L,
                                5f,
                                lambda2,
                                composer,
                                819465222,
                                100663350,
                                258336,
                            )
                        }
                    }
                }
            }
            1 -> {
                val shellContext = first as State<*>
                val entryOrder = second as TodoListViewModel
                val entryCategoryId = third as FilesViewModel

                val defaultContainerColor = updateChangedFlags(1)

                // Arguments go as state, then first, second and third, the order in which the kind
                // 1 constructor stored them.
                TodoFilesContent(
                    state,
                    shellContext,
                    entryOrder,
                    entryCategoryId,
                    composer,
                    defaultContainerColor,
                )
            }
            else -> {
                // Reached for kind 2, the only value besides 0 and 1 that any constructor sets.
                val root = first as AccessController
                val inputComponent = second as ActionButtonComposable
                // Cast to the read-only State view; only its value is read below, once per
                // composition.
                val valueHolder = third as State<Boolean>

                // On a skipped pass the body is bypassed as a whole, so valueHolder.value is not
                // read then.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The current Boolean goes first, then the access controller, the shared state
                    // and the button composable; reading value during composition makes a later
                    // change to that state trigger recomposition.
                    AccessControlContent(
                        valueHolder.value,
                        root,
                        state,
                        inputComponent,
                        composer,
                        48,
                    )
                }
            }
        }
    }
}
