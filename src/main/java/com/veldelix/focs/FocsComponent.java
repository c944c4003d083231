package com.veldelix.focs;

import alarms.AlarmInjector;

import app.blocker3.RestartBlockerServiceInjector;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.ApplicationInjector;

import app.files4.NoteProvider;

/**
 * Gathers every injector interface into one type, so a single implementation serves all of them.
 */
public abstract class FocsComponent implements Application.AppComponents, ApplicationInjector, AlarmInjector,
        RestartBlockerServiceInjector, NoteProvider, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
