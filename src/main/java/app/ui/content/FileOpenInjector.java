package app.ui.content;

import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.FCSFileOpen;

/**
 * Hilt's injector of FCSFileOpen: the activity component implements it and sets the activity's
 * perform-secure use case.
 */
public interface FileOpenInjector {
    void injectFileOpen(FCSFileOpen fileOpen);
}
