/*
 * Passes the shared expected-chunk total to the first-step import callback.
 */
package app.files

import app.projects.importing.FilesImportFirstStep
import kotlin.jvm.internal.Ref

class ImportProgressReporter(private val partsCurrentProcess: FilesImportFirstStep, private val loaded: Ref.IntRef) {

    suspend fun report() {
        partsCurrentProcess(loaded.element)
    }
}
