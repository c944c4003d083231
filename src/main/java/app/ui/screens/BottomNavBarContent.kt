/*
 * Dispatches on a tag fixed at construction: the constructor that takes a FilesViewModel sets tag
 * 0, and the one that takes a List sets tag 1. Under tag 0, invoke passes the stored objects and
 * the composer to FileListWindow. Under tag 1, it passes each list entry to ActivityResolver, with
 * a spacer before and after the entries. The fields hold different types under each tag and invoke
 * casts them back.
 */
package app.ui.screens

import I.U_2
import androidx.compose.ui.Modifier
import c0.i_2
import c0.k0_2
import c0.k1_2
import c0.t0_2
import dimens.Dimens
import app.chat.events.FilesViewModel
import filewindow.FileListWindow
import app.navigation.routes2.ActivityResolver
import navitems.NavRoute
import app.todo.viewmodel.TodoListViewModel

class BottomNavBarContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set only by a constructor; any value other than 0 takes the list branch.
     */
    val tag: Int
    val state: k1_2
    val items: Any?
    val callbacks: Any?
    val selection: Any?

    constructor(
        state: k1_2,
        items: k1_2,
        callbacks: FilesViewModel,
        selection: TodoListViewModel
    ) {

        tag = 0

        this.state = state
        this.items = items
        this.callbacks = callbacks
        this.selection = selection

    }

    constructor(
        items: List<*>,
        callbacks: Q3.y_2,
        state: t0_2,
        selection: k0_2
    ) {

        tag = 1

        this.items = items
        this.callbacks = callbacks
        this.state = state
        this.selection = selection

    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        when (tag) {

            0 -> {

                // Only p2 is read under tag 0; p1 and p3 are ignored.
                val list = items as k1_2
                val ai = callbacks as FilesViewModel
                val pi = selection as TodoListViewModel
                val composer = p2 as i_2

                FileListWindow(state, list, ai, pi, composer, 0)

                return Unit

            }

            else -> {

                val list = items as List<*>
                val act = callbacks as Q3.y_2
                val nav = selection as k0_2

                val info = p1 as U_2
                val composer = p2 as i_2
                var flags = p3 as Int

                // When bits 1 and 2 of flags are clear, composer.L(info) fills them in: flags 0
                // becomes 4 if L returns true, otherwise 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.L(info)) 4 else 2
                }

                // The second argument is false only when flags and 0x13 is exactly 18 (for example
                // flags 22); when p returns false, the body is skipped and only composer.E() runs.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {

                    val detail = Dimens.isWideScreen(composer)

                    val margin = Modifier

                    // Wide screens size the leading spacer with info.a(margin, 2.0f); other
                    // screens use widthScaled at 1f.
                    if (detail) {

                        composer.M(-1012254090)

                        Ch.y_2.a(info.a(margin, 2.0f), composer)

                        composer.F()

                    } else {

                        composer.M(-1012188277)

                        Ch.y_2.a(Dimens.widthScaled(margin, 1f, composer), composer)

                        composer.F()

                    }

                    composer.M(1907014312)

                    // Each entry must be a NavRoute or the cast throws; flags and 0xe forwards
                    // only bits 1 to 3, so flags 7 arrives as 6.
                    for (bottomItem in list) {

                        ActivityResolver.resolve(
                            info,
                            act,
                            bottomItem as NavRoute,
                            state,
                            nav,
                            composer,
                            flags and 0xe
                        )

                    }

                    composer.F()

                    if (Dimens.isWideScreen(composer)) {

                        composer.M(-1011967402)

                        Ch.y_2.a(info.a(margin, 2.0f), composer)

                        composer.F()

                    } else {

                        composer.M(-1011901589)

                        Ch.y_2.a(Dimens.widthScaled(margin, 1f, composer), composer)

                        composer.F()

                    }

                } else {

                    composer.E()

                }

                return Unit

            }

        }

    }

}
