package com.veldelix.focs;

import alarms.AlarmInjector;

import app.blocker3.RestartBlockerServiceInjector;

import components.ComponentHolder;

import di.ApplicationInjector;

import app.files4.NoteProvider;

import managers.InsertDataActionBuilder3;
import managers.PlansUiState;

/**
 * Gathers every injector interface into one type, so a single implementation serves all of them.
 */
public abstract class FocsComponent implements Application.AppComponents, ApplicationInjector, AlarmInjector,
        RestartBlockerServiceInjector, NoteProvider, PlansUiState.ComponentEntry, InsertDataActionBuilder3.BuilderAccess,
        ComponentHolder {
}
