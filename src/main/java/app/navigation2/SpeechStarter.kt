/*
 * This code either picks a navigation transition or reacts to a permission result by starting
 * speech recognition, depending on kind. Kind 0 works like ComposeNavigationHost's kind 0, except
 * that it reads the destination from scope.b() and takes the flag straight from state. Any other
 * kind treats the argument as the grant result. When granted, it starts the recognizer with the
 * stored intent and marks state as listening. Otherwise it passes the permission-required string
 * to D0_2.p.
 */
package app.navigation2

import A.n0_2
import B.D0_2
import R3.d_2
import R3.e_2
import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import app.insertplan.setListening
import c0.k0_2
import com.veldelix.focs.R

/**
 * Here state comes second in the constructor, and for kinds other than 0 it is the flag that
 * setListening updates.
 */
class SpeechStarter(
    val kind: Int,
    val state: k0_2,
    val first: Any?,
    val second: Any?,
    val third: Any?
)

    : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {

            0 -> {
                val composeNavigator = first as e_2
                val popTransition = second as Function1<Any?, Any?>
                val transition = third as Function1<Any?, Any?>
                val scope = p1 as A.p_2
                val destination = (scope.b() as Q3.p_2).b as e_2.a_2
                val result: n0_2
                // Either flag being true picks popTransition; only both being false picks the
                // forward transition. Unlike ComposeNavigationHost, state is read directly as
                // k0_2.
                if (!(composeNavigator.c.value as Boolean) && !(state.value as Boolean)) {
                    // Walking the hierarchy has no effect on the chosen transition.
                    for (node in Q3.y_2.a_2.b(destination)) {
                        if (node is e_2.a_2) continue
                        if (node is d_2.a_2) continue
                    }
                    result = transition.invoke(scope) as n0_2
                } else {
                    for (node in Q3.y_2.a_2.b(destination)) {
                        if (node is e_2.a_2) continue
                        if (node is d_2.a_2) continue
                    }
                    result = popTransition.invoke(scope) as n0_2
                }
                return result
            }
            else -> {
                val recognizer = first as SpeechRecognizer
                val intent = second as Intent
                val context = third as Context
                // p1 is the permission result: true starts recognition with the stored intent, and
                // false passes the permission-required string resource to D0_2.p.
                if (p1 as Boolean) {
                    recognizer.startListening(intent)
                    // The listening flag is set only after startListening returns, so a throw
                    // there leaves the flag unchanged.
                    setListening(state, true)
                } else {
                    D0_2.p(context, R.string.permissions_are_required, context, 0)
                }
            }
        }
        return Unit
    }
}
