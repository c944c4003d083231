package app.navigation.routes

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

/**
 * Kind 0 builds and returns a value; any other kind returns Unit.
 */
class GraphBuilderLambda(val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // The navigation library's own view-model initializer is internal to it, so none is added.
        0 -> InitializerViewModelFactoryBuilder().build()

        else -> Unit
    }
}
