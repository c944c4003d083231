/*
 * Two unrelated single-argument lambdas share this one Function1, and the kind fixed by each
 * public constructor picks between them: 0 chooses a navigation transition and 1 fills a lazy list
 * with items. The primary constructor is private, so callers must use the two secondary ones.
 * Those constructors store their arguments in first, second, third and state in different orders.
 * Kind 0 returns the chosen transition object. The list branch registers entries with the scope
 * and returns Unit.
 */
package app.navigation2

import A.l0_2
import R3.d_2
import R3.e_2
import app.actions3.ItemMapper
import app.actions3.ItemNullMapper
import app.actions3.ProjectItemRenderer
import app.lambdas.ItemKeySelector
import app.notes.viewmodel.NoteEditorViewModel
import c0.k0_2
import c0.k1_2

class ComposeNavigationHost private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val state: k0_2
)
    : Function1<Any?, Any?> {

    /**
     * For kind 0, first holds the navigator, second the pop transition, third the forward
     * transition and state the predictive-back flag.
     */
    constructor(
        composeNavigator: e_2,
        popTransition: Function1<Any?, Any?>,
        transition: Function1<Any?, Any?>,
        inPredictiveBack: k0_2
    ) : this(0, composeNavigator, popTransition, transition, inPredictiveBack)

    /**
     * Kind 1 stores its arguments out of order: selection goes to first, vm to second, dialogState
     * to third and items to state, and invoke reads them back from those slots.
     */
    constructor(
        items: k0_2,
        selection: k1_2,
        vm: NoteEditorViewModel,
        dialogState: k0_2
    ) : this(1, selection, vm, dialogState, items)

    /**
     * Any kind other than 0 takes the list branch. Each cast throws ClassCastException if p1 or a
     * slot holds another type.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composeNavigator = first as e_2
                val popTransition = second as Function1<Any?, Any?>
                val transition = third as Function1<Any?, Any?>
                val scope = p1 as A.p_2
                val destination = (scope.a() as Q3.p_2).b as e_2.a_2
                val result: l0_2
                // The forward transition is chosen only when both the navigator's c flag and state
                // are false; either one being true selects popTransition. Here state is cast to
                // k1_2 although it is declared as k0_2, so the object passed in must be a k1_2.
                if (!(composeNavigator.c.value as Boolean) && !((state as k1_2).value as Boolean)) {
                    // Walking the hierarchy has no effect on the chosen transition.
                    for (node in Q3.y_2.a_2.b(destination)) {
                        if (node is e_2.a_2) continue
                        if (node is d_2.a_2) continue
                    }
                    result = transition.invoke(scope) as l0_2
                } else {
                    for (node in Q3.y_2.a_2.b(destination)) {
                        if (node is e_2.a_2) continue
                        if (node is d_2.a_2) continue
                    }
                    result = popTransition.invoke(scope) as l0_2
                }
                return result
            }
            else -> {
                val selection = first as k1_2
                val vm = second as NoteEditorViewModel
                val dialogState = third as k0_2
                val scope = p1 as K.I_2
                // The list is read on every call, so the count and lambdas follow whatever list
                // state holds at that moment.
                val items = (state as k1_2).value as List<Any?>
                val keySelector = ItemKeySelector(0.toByte(), 6)
                // The key, content-type and renderer lambdas all capture this same list, so the
                // indices they receive match the size passed to scope.a.
                val size = items.size
                val key = ItemMapper(keySelector, items)
                val contentType = ItemNullMapper(items)
                val renderer = ProjectItemRenderer(items, selection, vm, dialogState)
                scope.a(
                    size,
                    key,
                    contentType,
                    k0.b_2(
                        renderer,
                        -1091073711,
                        true
                    )
                )
            }
        }
        // Kind 0 has already returned, so only the list branch reaches this line.
        return Unit
    }

}
