/*
 * Builds a Hilt view-model factory for a Compose owner. If the owner supplies a default factory,
 * the composition's context is unwrapped through ContextWrapper base contexts to the hosting
 * Activity, and that factory is wrapped with it. Owners without a default factory get null.
 */
package app.hilt

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.app.Activity as i_2
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as b_2

@Composable
fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    return if (owner is HasDefaultViewModelProviderFactory) {
        var context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory
        // Unwrap the context until the hosting activity is found.
        while (context is ContextWrapper) {
            if (context is i_2) {
                return b_2.createInternal(
                    context,
                    delegateFactory
                )
            }
            // Each pass replaces the context with its base. If the chain reaches a non-wrapper
            // before any Activity, the loop exits and the exception below is thrown.
            context = (context as ContextWrapper).baseContext
        }
        throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
    } else {
        null
    }
}
