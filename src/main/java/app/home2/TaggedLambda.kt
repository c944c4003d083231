package app.home2

import androidx.navigation.NavOptionsBuilder

class TaggedLambda(
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Tag 0 enables NavOptionsBuilder. Other tags cast to List and return null.
     */
    override fun invoke(it: Any?): Any? =
        when (tag) {
            0 -> {
                (it as NavOptionsBuilder).launchSingleTop = true
                Unit
            }

            else -> {
                it as List<*>
                null
            }
        }
}
