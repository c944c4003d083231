/*
 * Marks a component as providing Hilt view-model factory entry points; it declares no members.
 */
package app.di3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase
    implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
