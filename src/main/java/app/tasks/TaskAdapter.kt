/*
 * Adapts one payload object to several callback interfaces at once, with kind choosing the
 * behaviour where one method serves several cases. Most overrides cast payload to the type they
 * expect and pass it to a static or member call. A mismatched kind or payload therefore fails with
 * ClassCastException only when that method runs.
 */
package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.Transaction
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.CountDownLatch

// Shared callback object; `kind` selects which behaviour applies to `payload`.
class TaskAdapter(
    val payload: Any?,
    val kind: Int,
) :
    J2.o_2.a_2<Any?>,
    a3.j_2.h_2.a_2<Any?>,
    Continuation<Any?, Any?>,
    ObjectConstructor<Any?>,
    he.b_2.a_2<Any?> {

    /**
     * eventTime is not kept; the list becomes the payload with kind 1.
     */
    constructor(eventTime: O2.b_2.a_2, list: List<*>) : this(list, 1)

    /**
     * Builds one a3.j_2.b_2 per track of the group, so support must hold at least group.a entries;
     * a null payload is passed on as null parameters.
     */
    override fun a(rendererIndex: Int, group: G2.C_2, support: IntArray): og.J_2<Any?> {
        val parameters = payload as a3.j_2.d_2?
        return og.u_2.a_2<Any?>().run {
            for (trackIndex in 0 until group.a) {
                c(a3.j_2.b_2(rendererIndex, group, trackIndex, parameters, support[trackIndex]))
            }
            g()
        }
    }

    // Removes the first registered occurrence of the payload from the shared observer list.
    fun removeFromRegistry() {
        // The subtraction and reassignment of h both happen while holding the lock on m0.k_2.c, so
        // they cannot interleave with other code locking that object.
        synchronized(m0.k_2.c) {
            m0.k_2.h = m0.k_2.h - (payload as Fi.p_2<*, *, *>)
        }
    }

    override fun construct(): Any? =
        ConstructorConstructor.d(payload as String?)

    override fun execute(): Any? =
        (payload as ge.c_2).d()

    override fun invoke(listener: Any?) {
        // Kind 0 passes the payload to the listener; every other kind only casts the listener and
        // does nothing more.
        when (kind) {
            0 -> {
                val value = payload as G2.K_2?
                (listener as G2.y_2.c_2).a(value)
            }
            else -> listener as O2.b_2
        }
    }

    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            3 -> Utils.a(payload as CountDownLatch?, task)
            4 -> CollectionReference.g(payload as DocumentReference?, task)
            5 -> FirebaseFirestore.b(payload as FirebaseFirestore?, task)
            else -> Transaction.a(payload as Transaction?, task)
        }
}
