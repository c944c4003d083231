package app.countries

import app.schedule.StoredSettings
import app.todo.viewmodel.TodoState

/**
 * The project page's state under the names the blocked-apps row reads: online, the signed-in
 * account decides access (offline, the stored premium flag does); the project's blocked apps and its
 * stored blocker.
 */
val TodoState.useAccount: Boolean get() = networkStatus

val TodoState.blockedApps: List<String> get() = blockAppList

val TodoState.blockModel: StoredSettings get() = blockProjectSingleLive
