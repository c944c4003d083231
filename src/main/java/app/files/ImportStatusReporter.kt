/*
 * Passes the shared count of chunks read so far to the second-step callback.
 */
package app.files

import app.projects.importing.FilesImportSecondStep
import kotlin.jvm.internal.Ref

class ImportStatusReporter(private val updateProgress: FilesImportSecondStep, private val parts: Ref.IntRef) {

    suspend fun report() {
        updateProgress(parts.element)
    }
}
