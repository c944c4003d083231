package com.veldelix.focs;

import alarms.AlarmInjector;

import app.blocker3.RestartBlockerServiceInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.ApplicationInjector;

import app.files4.NoteProvider;
import app.domain.perform.SecureFetcher;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Gathers every injector interface into one type, so a single implementation serves all of them.
 */
public abstract class FocsComponent implements Application.AppComponents, ApplicationInjector, AlarmInjector,
        RestartBlockerServiceInjector, NoteProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    public abstract SecureFetcher performSecureFlow();

    /** A new view model of the named class, or null when the component does not provide it. */
    public abstract ViewModel viewModel(String className, SavedStateHandle savedStateHandle);
}
