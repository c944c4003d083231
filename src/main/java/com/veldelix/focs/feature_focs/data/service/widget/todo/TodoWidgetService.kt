package com.veldelix.focs.feature_focs.data.service.widget.todo

import android.content.Intent
import android.widget.RemoteViewsService
import widget.todo.TodoRemoteViewsFactory

class TodoWidgetService : RemoteViewsService() {
    /**
     * Builds list rows from the application context and the requesting intent.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TodoRemoteViewsFactory(applicationContext, intent)
    }
}
