package notes

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetAllNotesFlowUseCase(private val noteRepo: NoteRepository) {
   operator fun invoke(): Flow<Resource<List<Note>>> = flow {
       emit(Resource.Loading())
       // An exception from the repository flow ends this flow after a single Error emission.
       // Loading is emitted only once, before any list.
       // Collect the flow from the repository
       noteRepo.getAllNotes()
           .catch { e ->
               if (e !is Exception) throw e
               this@flow.emit(Resource.Error(message = "Error: ${e.localizedMessage}"))
           }
           .collect { list ->

               // Keep only notes that are not archived, cleaned or encrypted
               val notes = ArrayList<Note>()
               list.forEach { note ->
                   if (!note.archive && !note.cleaned && !note.encrypted) {
                       notes.add(note)
                   }
               }
               // A list that is empty after filtering is reported as an Error, never as a Success
               // with no data.
               if (notes.isNotEmpty()) {
                   emit(Resource.Success(data = notes))
               } else {
                   emit(Resource.Error(message = "Not list is empty"))
               }
           }

   }

}
