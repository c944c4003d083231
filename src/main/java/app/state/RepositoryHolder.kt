/*
 * Holds a BlockerRepository and exposes it unchanged as productRepository.
 */
package app.state

import app.blocker.data2.BlockerRepository

class RepositoryHolder(repository: BlockerRepository) {
    val productRepository = repository
}
