package app.usecase

import kotlinx.coroutines.flow.Flow

/** Hands out a cold flow of results. */
interface FlowUseCase {
    fun flow(): Flow<*>
}
