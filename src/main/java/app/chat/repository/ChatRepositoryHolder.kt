/*
 * Wraps one BlockerRepository, exposed as the read-only property repository.
 */
package app.chat.repository

import app.blocker.data2.BlockerRepository

class ChatRepositoryHolder(
  val repository: BlockerRepository
)
