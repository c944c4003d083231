package app.navigation.routes

import Q3.A_2
import T3.c_2

/**
 * Kind 0 builds and returns a value; any other kind returns Unit.
 */
class GraphBuilderLambda(val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> A2.c_2().apply {
            a(c_2.a_2::class, A_2(1))
        }.b()

        else -> Unit
    }
}
