package app.notes.remote

import android.content.Context
import app.common.Resource
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteTitle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sync.titleRequest

/** Asks the chat-completions API for a note's title: the title with the tokens it took, or an error. */
class NoteTitleGenerator(private val api: Lazy<CreateGPTAPI>) {

    fun generateNoteTitle(prompt: String, context: Context, apiKey: String): Flow<Resource<EmittedNoteTitle>> =
        titleRequest(api.value, context.getString(R.string.note_title_request), prompt, apiKey).map { result ->
            result.data?.let { Resource.Success(EmittedNoteTitle(it.choices.first().message.content.trim(), it.usage.total_tokens)) }
                ?: Resource.Error(result.message ?: "Error!")
        }
}
