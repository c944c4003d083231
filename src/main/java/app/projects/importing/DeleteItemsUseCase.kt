package app.projects.importing

import java.io.File

/** Deletes the files at the given paths; paths that no longer exist are skipped. */
class DeleteItemsUseCase {

    operator fun invoke(items: List<String>) {
        items.map(::File).filter { it.exists() }.forEach { it.delete() }
    }
}
