/*
 * Wraps six injected database maintenance actions, one public suspend method for each. All six
 * methods turn the action's outcome into a Resource<Unit> in the same way. A Resource.Error
 * becomes a new Error whose message has the prefix "Error: ". Any other result becomes Success
 * with null data, and a thrown Exception becomes Error. The methods share no state and need no
 * call order, so each can be run on its own.
 */
package app.todolist.usecase

import app.chat.repository.ChatRepositoryHolder
import app.common.Resource
import app.compose.animation.StringFormatter
import app.repository3.RepositoryHolder
import app.state.RepositoryHolder as StateRepositoryHolder
import kotlin.coroutines.cancellation.CancellationException

// The holder parameters are injected but not used here.
class TodoUseCases(
    val primaryAction: app.vacuum.ai.DatabaseVacuumer,
    chatRepositoryHolder: ChatRepositoryHolder,
    val secondaryAction: app.usecase4.VacuumDatabaseUseCase,
    val tertiaryAction: app.notes.vacuum.VacuumUseCase,
    repositoryHolder: RepositoryHolder,
    val quaternaryAction: app.vacuum.plans.DatabaseVacuumer,
    val quinaryAction: database.maintenance.DatabaseVacuumer,
    stateRepositoryHolder: StateRepositoryHolder,
    val senaryAction: app.maintenance.VacuumDatabaseUseCase
) {
    /**
     * Example: if vacuum() returns Error with the message "locked", the result is Error("Error:
     * locked"). Any result that is not a Resource.Error becomes Success with the fixed message,
     * whatever data it held.
     */
    suspend fun runPrimary(): Resource<Unit> {
        return try {
            val result = primaryAction.vacuum()
            when (result) {
                is Resource.Error -> Resource.Error(message = "Error: " + result.message)
                else-> Resource.Success(null, message = "Succed")
            }
        } catch(e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must come before the
            // general one. Rethrowing it lets coroutine cancellation reach the caller instead of
            // being reported as an Error.
            throw e
        } catch(e: Exception) {
            // Exceptions thrown by the action are turned into Error here, so callers of this
            // method receive no exception of type Exception but cancellation.
            Resource.Error(message = StringFormatter.concat("Error: ", e.localizedMessage))
        }
    }

    suspend fun runSecondary(): Resource<Unit> {
        return try {
            // Runs the action through its invoke operator, not through a named method.
            val result = secondaryAction()
            when (result) {
                is Resource.Error -> Resource.Error(message = "Error: " + result.message)
                else-> Resource.Success(null, message = "Succed")
            }
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            // The general catch never sees cancellation, because the catch above has already
            // rethrown it.
            Resource.Error(message = StringFormatter.concat("Error: ", e.localizedMessage))
        }
    }

    /**
     * Each action is called through its own entry point: vacuum(), vacuumDatabase() or invoke().
     */
    suspend fun runTertiary(): Resource<Unit> {
        return try {
            val result = tertiaryAction()
            when (result) {
                is Resource.Error -> Resource.Error(message = "Error: " + result.message)
                else-> Resource.Success(null, message = "Succed")
            }
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            Resource.Error(message = StringFormatter.concat("Error: ", e.localizedMessage))
        }
    }

    /**
     * Same mapping as runPrimary, applied to the result of quaternaryAction.vacuum().
     */
    suspend fun runQuaternary(): Resource<Unit> {
        return try {
            val result = quaternaryAction.vacuum()
            when (result) {
                is Resource.Error -> Resource.Error(message = "Error: " + result.message)
                else-> Resource.Success(null, message = "Succed")
            }
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            Resource.Error(message = StringFormatter.concat("Error: ", e.localizedMessage))
        }
    }

    /**
     * This action is called through vacuumDatabase(), not vacuum(). The result is then mapped the
     * same way as in the other methods.
     */
    suspend fun runQuinary(): Resource<Unit> {
        return try {
            val result = quinaryAction.vacuumDatabase()
            when (result) {
                is Resource.Error -> Resource.Error(message = "Error: " + result.message)
                else-> Resource.Success(null, message = "Succed")
            }
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            Resource.Error(message = StringFormatter.concat("Error: ", e.localizedMessage))
        }
    }

    /**
     * The last wrapper, identical in structure to the others. A change to the mapping has to be
     * repeated in all six methods.
     */
    suspend fun runSenary(): Resource<Unit> {
        return try {
            val result = senaryAction.vacuum()
            when (result) {
                is Resource.Error -> Resource.Error(message = "Error: " + result.message)
                else-> Resource.Success(null, message = "Succed")
            }
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            Resource.Error(message = StringFormatter.concat("Error: ", e.localizedMessage))
        }
    }
}
