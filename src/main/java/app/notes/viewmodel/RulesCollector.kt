/*
 * Forwards each rules result to RulesResult on the main dispatcher, passing the view model and a
 * null continuation and running its body once with Unit.
 */
package app.notes.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import app.notes.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RulesCollector(private val viewModel: NoteEditorViewModel) : FlowCollector<Resource<Rules>> {

	override suspend fun emit(value: Resource<Rules>) {
		withContext(Dispatchers.Main) {
			RulesResult(value as Resource<Rules>, viewModel, null).invokeSuspend(Unit)
		}
	}
}
