package app.projects.importing

import app.user.remote.GetVersionSuspendLambda
import app.user.remote.RemoteUserRepositoryImpl

class UserRepository(val repository: RemoteUserRepositoryImpl) {

    /** The rules/version listener that updateAppControl reads the served app version from. */
    val versionRepository get() = GetVersionSuspendLambda(repository)
}
