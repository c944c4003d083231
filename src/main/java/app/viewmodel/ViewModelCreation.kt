/*
 * Fetches a ViewModel from the owner's store, choosing the factory in this order: the explicit
 * factory, then the owner's default factory, then ViewModelProvider.create(owner). The composable
 * variant only converts the Class to a KClass and delegates.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import kotlin.reflect.KClass

fun <T : ViewModel> createViewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<T>,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): T {
    val provider = when {
        factory != null -> {
            ViewModelProvider(owner.viewModelStore, factory, extras)
        }
        owner is HasDefaultViewModelProviderFactory -> {
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        }
        else -> {
            // In this branch the passed extras are not used.
            ViewModelProvider.create(owner)
        }
    }

    // Indexing by class returns the instance already kept in the store for that class, or creates
    // one through the chosen factory.
    return provider[modelClass]
}

@Composable
fun <T : ViewModel> createViewModelFromClass(
    modelClass: Class<T>,
    owner: ViewModelStoreOwner,
    factory: ViewModelFactory?,
    extras: CreationExtras,
): T {
    return createViewModel(owner, modelClass.kotlin, factory, extras)
}
