package app.domain.blocker.update

import app.blocker.domain.ProductRepository
import app.schedule.StoredSettings

/**
 * Saves the changes of a stored blocker.
 */
class BlockerUseCase(val repository: ProductRepository) {

    /** A null model has nothing to save. */
    suspend fun execute(blockerModel: StoredSettings?) {
        if (blockerModel != null) repository.update(blockerModel)
    }
}
