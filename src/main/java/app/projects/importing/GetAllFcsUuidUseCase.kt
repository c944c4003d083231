package app.projects.importing

import app.blocker.RepositoryHolder
import app.files3.getAllFcsUuid

/** The uuids of the .fcs files made on this device (FCSUuidDataBase), as FcsAllUuidCoroutine lists them. */
class GetAllFcsUuidUseCase(private val holder: RepositoryHolder) {
    fun getAllFcsUuid() = getAllFcsUuid(holder)
}
