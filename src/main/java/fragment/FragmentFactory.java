package fragment;

import android.app.Activity;

import app.di3.ActivityComponent;
import app.di3.AppComponent;

import com.veldelix.focs.FocsComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component of one activity under its activity-retained component.
 */
public final class FragmentFactory implements ActivityComponentBuilder {
    public final FocsComponent appModule;
    public final ActivityComponent component;
    public Activity activity;

    public FragmentFactory(FocsComponent appModule, ActivityComponent component) {
        this.appModule = appModule;
        this.component = component;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return new AppComponent(appModule, component);
    }
}
