package app.notes.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing a note through NoteViewModel: the opened note shows in read mode, and its edit replaces its stored row. */
@RunWith(RobolectricTestRunner::class)
class NoteViewModelTest {
    private val component = focsComponent()

    private fun saved() = runBlocking { component.noteRepository.getAllNotes().first() }.map { listOf(it.id, it.notName, it.notBody) }

    @Test
    fun anOpenedNoteIsReadAndItsEditReplacesItsRow() {
        val note = Note("Trip", "pack bags", false, false, false, false, false, false, null, "", "", 1L, 20, 16)
        runBlocking { component.noteRepository.insert(note) }
        val stored = runBlocking { component.noteRepository.getAllNotes().first() }.single()
        val viewModel = component.viewModel("app.notes.viewmodel.NoteViewModel", SavedStateHandle(mapOf("note" to stored))) as NoteViewModel
        assertEquals(listOf(true, "Trip", "pack bags"), viewModel.state.value.run { listOf(preview, aiNoteTitle, noteSingle?.notBody) })

        viewModel.onEvent(NoteIntent.Update(stored.copy(notBody = "pack bags, tickets").also { it.id = stored.id }))
        settle { saved().single()[2] == "pack bags, tickets" }
        assertEquals(listOf(listOf(stored.id, "Trip", "pack bags, tickets")), saved())
    }

    @Test
    fun aStreamedReplyWhoseFirstChunkIsFormattedIsWrittenOnce() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.responseHeaders.add("Content-Type", "text/event-stream")
                exchange.sendResponseHeaders(200, 0)
                exchange.responseBody.bufferedWriter().use { out ->
                    listOf("# Picnic\n", "- bread").forEach { out.write("data: " + Gson().toJson(mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it))))) + "\n\n") }
                    out.write("data: [DONE]\n\n")
                }
            }
            start()
        }
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        try {
            val viewModel = component.viewModel("app.notes.viewmodel.NoteViewModel", SavedStateHandle()) as NoteViewModel
            viewModel.onEvent(NoteIntent.SetRemoteCreateNote(null, "Plan a picnic"))
            settle { viewModel.state.value.aiNoteText?.endsWith("bread") == true }
            assertEquals("# Picnic\n- bread", viewModel.state.value.aiNoteText)
        } finally { server.stop(0); System.clearProperty("focs.gpt.url") }
    }
}
