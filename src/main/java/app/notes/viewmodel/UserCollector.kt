/*
 * Forwards each user result to UserResult on the main dispatcher, passing the view model and a
 * null continuation and running its body once with Unit.
 */
package app.notes.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import app.notes.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UserCollector(private val viewModel: NoteEditorViewModel) : FlowCollector<Resource<User>> {

	override suspend fun emit(value: Resource<User>) {
		withContext(Dispatchers.Main) {
			UserResult(value as Resource<User>, viewModel, null).invokeSuspend(Unit)
		}
	}
}
