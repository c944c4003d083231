package lifecycle;

import androidx.lifecycle.SavedStateHandle;

import app.di3.ActivityComponent;
import app.di3.ViewModelsComponent;

import com.veldelix.focs.FocsComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component that hiltViewModel() takes its view models from, one for each
 * view model created.
 */
public final class LifecycleHelper implements ViewModelComponentBuilder {
    public final FocsComponent appModule;
    public final ActivityComponent component;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public LifecycleHelper(FocsComponent appModule, ActivityComponent component) {
        this.appModule = appModule;
        this.component = component;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelsComponent(appModule, savedStateHandle);
    }
}
