/*
 * Android application class: onCreate runs the base setup, then activates the app-events logger
 * and configures purchases for this context. AppComponents lists the typed accessors that a
 * component must expose.
 */
package com.veldelix.focs;

import app.blocker7.LoadItemUseCase;
import app.di3.BaseApplication;
import app.project.fetch.GetProjectWithIDUseCase;
import app.project.usecase3.ProjectInserter;
import app.sync.SyncUseCase;
import app.todo3.LoadTodoUseCase;
import app.todo5.TodoListUseCase;
import app.todo7.UpdateTodoUseCase;

import com.facebook.appevents.AppEventsLogger;

public final class Application extends BaseApplication {

    public interface AppComponents {
        ProjectInserter getAuth();

        LoadTodoUseCase getNetwork();

        SyncUseCase getAnalytics();

        GetProjectWithIDUseCase getMessaging();

        TodoListUseCase getCrashReporter();

        LoadItemUseCase getRemoteConfig();

        UpdateTodoUseCase getLocalStorage();
    }

    @Override
    public final void onCreate() {
        // This runs first so that BaseApplication's own setup finishes before the logger and
        // purchases start.
        super.onCreate();
        AppEventsLogger.activateApp(this);
        app.analytics.PurchasesStartKt.configurePurchases(this);
    }
}
